/*
 * Public-field record naming a device resource by PUID, type string and index.
 */
package com.garroto.media.bean;

/**
 * 资源描述: 设备 PUID、资源类型 (IV/ST/SG/PTZ...) 和资源序号
 */
public class ResInfo {
    public String mPuid;
    public String mResType;
    public int mResIdx;

    public ResInfo(String puid, String resType, int resIdx) {
        mPuid = puid;
        mResType = resType;
        mResIdx = resIdx;
    }
}

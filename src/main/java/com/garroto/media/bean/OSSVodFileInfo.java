/*
 * Extends the recording-file record with a device PUID, an ID and a resource index.
 */
package com.garroto.media.bean;

/**
 * 云存储录像文件信息
 */
public class OSSVodFileInfo extends VodFileInfo {
    public String mPUID;
    public String mID;
    public int mResIdx;
}

/*
 * Public-field record describing one recording file, with mCloud marking cloud entries;
 * OSSVodFileInfo extends it.
 */
package com.garroto.media.bean;

/**
 * 录像文件信息
 */
public class VodFileInfo {
    public String mName;
    public String mPath;
    public int mSize;
    public int mBegin;
    public int mEnd;
    /**
     * 下载/播放进度
     */
    public int mProgress;
    /**
     * 是否为云存储录像
     */
    public boolean mCloud;
    /**
     * 播放起始时间(毫秒)
     */
    public long mStartTime;
}

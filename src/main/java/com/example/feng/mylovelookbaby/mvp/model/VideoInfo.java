/*
 * Describes one video, which is either a monitoring channel or a posted video, with its addresses,
 * counts, comments and opening-time periods. After creation only the selection, channel name,
 * status, like count and opening periods can change; everything else is read-only. The selection
 * flag is a public field and is also wrapped by isSelected and setSelected, so list code may use
 * either.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 视频信息(监控设备通道，视频广场中的视频)
 */
public class VideoInfo implements Serializable {
    private int id;//id
    private String channelId;//通道id
    private String serviceCode;//服务编码
    private String deviceCode;//设备编码
    private String channelName;//通道名称
    private String address;//视频地址
    private String frameAddress;//截图地址
    /**
     * The time the snapshot at frameAddress was taken, as a long. It is 0 when unset.
     */
    private long frameAddressTime;//截图时间
    private String content;//视频标题
    private long createTime;//创建时间
    /**
     * setStatus accepts any int. Only 1 (on) and 2 (off) carry a meaning here.
     */
    private int status;//1：开启 2：关闭
    private int type;//1：在线
    private int pointsNumber;//点赞数
    private int watchNumber;//观看数
    /**
     * Null until assigned, so callers must check before iterating.
     */
    private List<CommentInfo> videoComments;//评论
    private List<VideoManagerSwitch> videoManagerSwitch;//开放时间段
    public boolean isSelected;//是否选中

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the same public isSelected field that callers can also set directly.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAddress() {
        return address;
    }

    public String getFrameAddress() {
        return frameAddress;
    }

    public long getFrameAddressTime() {
        return frameAddressTime;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Overwrites the status. For example, switching a channel off means passing 2.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public int getPointsNumber() {
        return pointsNumber;
    }

    /**
     * Overwrites the count instead of adding to it, so recording a new like means passing the old
     * value plus one, for example 5 becomes 6.
     */
    public void setPointsNumber(int pointsNumber) {
        this.pointsNumber = pointsNumber;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public List<CommentInfo> getVideoComments() {
        return videoComments;
    }

    public List<VideoManagerSwitch> getVideoManagerSwitch() {
        return videoManagerSwitch;
    }

    /**
     * Replaces the whole list reference rather than merging with the existing periods.
     */
    public void setVideoManagerSwitch(List<VideoManagerSwitch> videoManagerSwitch) {
        this.videoManagerSwitch = videoManagerSwitch;
    }
}

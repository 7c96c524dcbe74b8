/*
 * An event object that pairs a list position with the opening-time period chosen for it, so a
 * receiver can update the entry at that index. Both values are fixed in the constructor.
 */
package com.example.feng.mylovelookbaby.mvp.model;

/**
 * 设置的开放时间段(RxBus事件)
 */
public class PlayTimeSetData {
    private int position;//位置
    private VideoManagerSwitch videoManagerSwitch;//开放时间段

    public PlayTimeSetData(int position, VideoManagerSwitch videoManagerSwitch) {
        this.position = position;
        this.videoManagerSwitch = videoManagerSwitch;
    }

    public int getPosition() {
        return position;
    }

    public VideoManagerSwitch getVideoManagerSwitch() {
        return videoManagerSwitch;
    }
}

/*
 * Callbacks for MyVideoView's playback stages, each given the isblockScreen flag; onInit also
 * carries the stream's FrameInfo.
 */
package com.symera.video;

import com.symera.FrameInfo;

/**
 * MyVideoView 播放状态回调
 */
public interface VideoPlayStateListener {

    /**
     * 连接码流, 取得码流信息
     */
    void onInit(FrameInfo frameInfo, boolean isblockScreen);

    /**
     * 开始接收码流数据
     */
    void onReadyToReceive(boolean isblockScreen);

    void onMapping(boolean isblockScreen);

    void onPlay(boolean isblockScreen);

    void onStop(boolean isblockScreen);
}

/*
 * Video output contract: onDataStart carries frame width and height, and besides pause and play it
 * exposes playback speed, current position, video size and a fixed-render-time switch.
 */
package com.garroto.media.util.codec;

import java.nio.ByteBuffer;

/**
 * 视频渲染器: onDataStart/onData/onDataStop 由取流线程调用, doRender 由播放线程循环调用
 */
public interface VideoRender {

    void onDataStart(int width, int height);

    void onData(ByteBuffer data);

    void onDataStop();

    void pause();

    void play();

    void setSpeed(float speed);

    int getCurrentPosition();

    int getVideoHeight();

    int getVideoWidth();

    void doRender();

    void setFixRenderTime(boolean fix);
}

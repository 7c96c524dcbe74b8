/*
 * Audio output contract whose onDataStart carries sample rate and channel count, with pause and
 * play to control output.
 */
package com.garroto.media.util.codec;

import java.nio.ByteBuffer;

/**
 * 音频渲染器: onDataStart/onData/onDataStop 由取流线程调用, doRender 由播放线程循环调用
 */
public interface AudioRender {

    void onDataStart(int sampleRate, int channel);

    void onData(ByteBuffer buffer);

    void onDataStop();

    void pause();

    void play();

    void doRender();
}

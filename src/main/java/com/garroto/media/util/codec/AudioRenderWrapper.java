/*
 * Forwards to another AudioRender while allowing one start-data-stop cycle: count goes from 0 to 1
 * on the first onDataStart and from 1 to 2 on the first onDataStop, so data passes only in between
 * and later starts are ignored. Pause, play and doRender always pass through.
 */
package com.garroto.media.util.codec;

import java.nio.ByteBuffer;

public class AudioRenderWrapper implements AudioRender {

    private AudioRender mProcess;
    private int count = 0;

    public AudioRenderWrapper(AudioRender process) {
        mProcess = process;
    }

    @Override
    public void onDataStart(int sampleRate, int channel) {
        if (count == 0) {
            mProcess.onDataStart(sampleRate, channel);
            count++;
        }
    }

    @Override
    public void onData(ByteBuffer buffer) {
        if (count == 1) {
            mProcess.onData(buffer);
        }
    }

    @Override
    public void onDataStop() {
        if (count == 1) {
            mProcess.onDataStop();
            count ++;
        }
    }

    @Override
    public void pause() {
        mProcess.pause();
    }

    @Override
    public void play() {
        mProcess.play();
    }

    @Override
    public void doRender() {
        mProcess.doRender();
    }
}

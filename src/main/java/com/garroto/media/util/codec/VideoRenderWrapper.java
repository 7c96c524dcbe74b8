/*
 * Forwards every VideoRender call to the wrapped renderer and gates the lifecycle with count:
 * onDataStart passes only at 0 and moves it to 1, onData only at 1, and onDataStop only at 1,
 * moving it to 2. So one start-data-stop cycle runs, and later starts are ignored. Pause, play,
 * speed, position, size and doRender always pass through.
 */
package com.garroto.media.util.codec;

import java.nio.ByteBuffer;

/**
 * 对 VideoRender 的包装实现
 */
public class VideoRenderWrapper implements VideoRender {

	private VideoRender mProcess;
	private int count = 0;
	public VideoRenderWrapper(VideoRender process) {
		mProcess = process;
	}
	@Override
	public void onDataStart(int width, int height) {
		if (count == 0) {
			mProcess.onDataStart(width, height);
			count ++;
		}
	}
	@Override
	public void onData(ByteBuffer data) {
		if (count == 1) {
			mProcess.onData(data);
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
	public void setSpeed(float speed) {
		mProcess.setSpeed(speed);
	}
	@Override
	public int getCurrentPosition() {
		return mProcess.getCurrentPosition();
	}
	@Override
	public int getVideoHeight() {
		return mProcess.getVideoHeight();
	}
	@Override
	public int getVideoWidth() {
		return mProcess.getVideoWidth();
	}
	@Override
	public void doRender() {
		mProcess.doRender();
	}
	@Override
	public void setFixRenderTime(boolean fix) {
		mProcess.setFixRenderTime(fix);
	}
}

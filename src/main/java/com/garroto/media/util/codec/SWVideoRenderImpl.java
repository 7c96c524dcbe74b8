/*
 * Renders video by software decoding through VideoDecoder, which draws onto the given Surface.
 * onData copies incoming frames into pooled buffers and queues them. doRender takes one queued
 * frame per call, opens the decoder on first use with the size from onDataStart, and decodes what
 * follows the 40-byte header. The first frame handled while not paused fires onInfo once.
 * onDataStart should come before doRender, since it sets the size and the RGB buffer the decoder
 * writes into.
 */
package com.garroto.media.util.codec;

import android.view.Surface;

import com.garroto.media.MediaPlayer;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 软件解码渲染，使用 {@link VideoDecoder}
 */
public class SWVideoRenderImpl implements VideoRender {
	private boolean bPause = false;
	private boolean bFixVideoRender = false;
	private float mSpeed = 1.0f;
	private long mLastPresentationTimeUs = -1;
	private long mLastWallTime = -1;
	private long mLastQueuedTimeUs = -1;

	private Surface mSurface;
	private MediaPlayer.OnInfoListener mInfoListener;
	private MediaPlayer.OnPreparedListener mPreparedListener;

	private int mWidth;
	private int mHeight;
	private byte[] mRGB;
	private ArrayBlockingQueue<ByteBuffer> mFrameCache;
	private ArrayBlockingQueue<ByteBuffer> mVideoFrameQueue;

	private VideoDecoder mVideoDecoder;
	boolean bFirstShow = false;
	boolean bStartRender = false;
	VideoDecoder.DecodeParam mParam = new VideoDecoder.DecodeParam();
	
    public SWVideoRenderImpl(Surface surface, MediaPlayer.OnInfoListener infoListener, MediaPlayer.OnPreparedListener preparedListener) {
		this.mSurface = surface;
		this.mInfoListener = infoListener;
		this.mPreparedListener = preparedListener;
		mFrameCache = new ArrayBlockingQueue<>(20);
		mVideoFrameQueue = new ArrayBlockingQueue<>(40);
    }

	@Override
	public void onDataStart(int width, int height) {
		mWidth = width;
		mHeight = height;
		if (mPreparedListener != null)
			mPreparedListener.onPrepared(null);

		// Decoder scratch output at two bytes per pixel: 1280x720 gives 1843200 bytes.
		mRGB = new byte[mWidth * mHeight * 2];
	}
    
	private static final long fixSleepTime(long sleepTimeUs, long period, long MIN_CIRCLE) {
		return (long) (sleepTimeUs * Math.exp((MIN_CIRCLE-period)/1000000.0) + 0.5);
	}
	
	@Override
	public void onData(ByteBuffer data) {
		try {
			if (bPause)
				return;

			uint2Long(data.getInt(4));

			// Pooled buffers hold 1280*720 = 921600 bytes; a larger frame makes put throw
			// BufferOverflowException, which the outer catch swallows, so that frame is dropped.
			ByteBuffer frameBuffer = mFrameCache.poll();
			if (frameBuffer == null) {
				frameBuffer = ByteBuffer.allocate(1280*720);
			}

			try {
				frameBuffer.clear();
				frameBuffer.put(data.array(), 0, data.position());
				mVideoFrameQueue.put(frameBuffer);
				// doRender does nothing until the first frame has been queued.
				bStartRender = true;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private final static boolean isH265(ByteBuffer frameData) {
		// Reads the byte at offset 28 of the stored frame, inside the header that comes before the
		// payload.
		return frameData.get(8+20) == 6;
	}

	@Override
	public void doRender() {
		if (!bStartRender)
			return;

		if (mVideoDecoder == null) {
			mVideoDecoder = new VideoDecoder();
			// Opened once, on the first render after data has arrived, using the size set by
			// onDataStart.
			mVideoDecoder.open(mWidth, mHeight, mSurface);
		}

		try {
			ByteBuffer frameData = null;
			try {
				frameData = mVideoFrameQueue.poll(20, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (frameData == null) {
				return;
			}

			mParam.buffer = frameData.array();
			// Payload runs from just after the 8+32 byte header to the frame's position, where
			// onData's copy ended.
			mParam.offset = 8+32;
			mParam.length = frameData.position()-8-32;
			mParam.rgb = mRGB;
			mParam.rgb_offset = 0;
			mParam.rgb_length = mRGB.length;
			mParam.width = mWidth;
			mParam.height = mHeight;
			mParam.h265 = isH265(frameData)?1:0;

			// Fires once; frames handled while paused do not trigger it, so the notice waits for
			// the first unpaused frame.
			if (!bFirstShow && !bPause) {
				bFirstShow = true;
				mInfoListener.onInfo(null, 3, 0);
			}

			mVideoDecoder.decodeAndRender(mParam);

			try {
				// With a zero timeout the buffer is simply dropped when the pool is full; if
				// decoding throws, this step is skipped and that buffer is not reused.
				mFrameCache.offer(frameData, 0, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDataStop() {
		if (mVideoDecoder != null)
			mVideoDecoder.close();

		mFrameCache.clear();
		mVideoFrameQueue.clear();
	}


	@Override
	public void pause() {
		bPause = true;
	}

	@Override
	public void play() {
		bPause= false;
	}
    
	@Override
	public void setSpeed(float speed) {
		mSpeed = speed;
	}

	@Override
	public int getCurrentPosition() {
		return (int) (mLastPresentationTimeUs / 1000);
	}

	@Override
	public int getVideoHeight() {
		return mHeight;
	}

	@Override
	public int getVideoWidth() {
		return mWidth;
	}

	@Override
	public void setFixRenderTime(boolean fix) {
		bFixVideoRender = fix;
	}

	/**
	 * 获取 unsigned 值
	 */
	protected long uint2Long(int tmp) {
		// Reinterprets a signed int as unsigned 32-bit, so -1 becomes 4294967295.
		return (tmp >= 0)? tmp:0x100000000L+tmp;
	}
}

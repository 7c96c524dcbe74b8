/*
 * Hardware-decodes an H.264 stream with MediaCodec onto the given Surface and paces output by
 * presentation time. onData builds the codec on first use from the SPS/PPS in the frame, then
 * queues each payload with its timestamp. doRender drains every ready output, sleeping to follow
 * timestamp gaps. onDataStop releases the codec, so the next onData builds a new one.
 */
package com.garroto.media.util.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.Surface;

import com.garroto.media.MediaPlayer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 使用 {@link android.media.MediaCodec} 硬件解码渲染
 */
public class VideoRenderImpl implements VideoRender {
	private boolean bPause = false;
	private boolean bFixVideoRender = false;
	private float mSpeed = 1.0f;
	private long mFirstPresentationTimeUs = -1;
	private long mLastPresentationTimeUs = -1;
	private long mLastWallTime = -1;
	private long mLastQueuedTimeUs = -1;

	private Surface mSurface;
	private MediaPlayer.OnInfoListener mInfoListener;
	private MediaPlayer.OnPreparedListener mPreparedListener;

	private int mWidth;
	private int mHeight;

	public VideoRenderImpl(Surface surface, MediaPlayer.OnInfoListener infoListener, MediaPlayer.OnPreparedListener preparedListener) {
		this.mSurface = surface;
		this.mInfoListener = infoListener;
		this.mPreparedListener = preparedListener;
	}
	private MediaCodec mMediaCodec;
	boolean bFirstShow = false;
	boolean bStartRender = false;

	@Override
	public void onDataStart(int width, int height) {
		mWidth = width;
		mHeight = height;
    	if (null != mPreparedListener)
    		mPreparedListener.onPrepared(null);
	}
    
	/**
	 * Scales a sleep by exp((MIN_CIRCLE - period)/1e6): with MIN_CIRCLE 100000, a 600000 us
	 * backlog turns 40000 us into 24261, and no backlog turns it into 44207.
	 */
	private static final long fixSleepTime(long sleepTimeUs, long period, long MIN_CIRCLE) {
		return (long) (sleepTimeUs * Math.exp((MIN_CIRCLE-period)/1000000.0) + 0.5);
	}
	
	@TargetApi(16)
	@Override
	public void onData(ByteBuffer data) {
		try {
			// The 32-bit header field at offset 4 is read as unsigned, then scaled by 1000 into
			// the microsecond timestamp.
			long lpts = uint2Long(data.getInt(4));
			initCodec(ByteBuffer.wrap(data.array(), 8+32, data.position()-8-32));
			ByteBuffer[] buffers = mMediaCodec.getInputBuffers();
			int inBufIndex;
			// Retries in 20 ms steps until an input slot frees up; only an interrupt ends the loop
			// empty-handed, and the frame is then dropped.
			do {
				inBufIndex = mMediaCodec.dequeueInputBuffer(20000L);
			} while (inBufIndex < 0 && !Thread.currentThread().isInterrupted());

			if (inBufIndex >= 0) {
				ByteBuffer dstBuf = buffers[inBufIndex];
				dstBuf.clear();
				dstBuf.put(data.array(), 8+32, data.position()-8-32);

				mLastQueuedTimeUs = lpts * 1000;
				mMediaCodec.queueInputBuffer(inBufIndex, 0, data.position()-8-32, mLastQueuedTimeUs, 0);
				bStartRender = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@TargetApi(16)
	@Override
	public void doRender() {
		try {
			if (!bStartRender)
				return;

			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			int index = mMediaCodec.dequeueOutputBuffer(info, 20000L);

			while (index >= 0) {
				if (mLastWallTime > 0) {
					long presentationTimeDeltaUs = info.presentationTimeUs
							- mLastPresentationTimeUs;

					long currentWallTime = SystemClock.elapsedRealtime();
					long wallClockTimeDeltaUs = 1000
							* (currentWallTime - mLastWallTime);
					long deltaUs = Math.max(mLastQueuedTimeUs - info.presentationTimeUs, 0);
					// Normal mode sleeps only the part of the gap not yet spent: a 40000 us gap
					// after 15 ms gives 25000 us. Fixed mode sleeps the whole gap, scaled by
					// backlog (deltaUs).
					long sleepTimeUs = presentationTimeDeltaUs - wallClockTimeDeltaUs;
					sleepTimeUs = bFixVideoRender ? presentationTimeDeltaUs : sleepTimeUs;
					if (sleepTimeUs > 0) {
						// Capped at half a second; speed 2 then halves the wait, while speeds of 0
						// or 1 leave it as is.
						sleepTimeUs = Math.min(sleepTimeUs, 500000);
						if (bFixVideoRender)
							sleepTimeUs = fixSleepTime(sleepTimeUs, deltaUs, 100000);

						if (mSpeed != 1.0f && mSpeed != 0.0f)
							sleepTimeUs = (long) ((float) sleepTimeUs / mSpeed + 0.5f);
						Thread.sleep(sleepTimeUs / 1000);
					}
				}

				if (!bFirstShow && !bPause) {
					bFirstShow = true;
					mFirstPresentationTimeUs = info.presentationTimeUs;
					mInfoListener.onInfo(null, 3, 0);
				}

				// While paused, buffers are released without being drawn, so decoding goes on but
				// nothing shows.
				mMediaCodec.releaseOutputBuffer(index, !bPause);
				mLastWallTime = SystemClock.elapsedRealtime();
				mLastPresentationTimeUs = info.presentationTimeUs;

				index = mMediaCodec.dequeueOutputBuffer(info, 20000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@TargetApi(16)
	@Override
	public void onDataStop() {
		if (mMediaCodec != null) {
			mMediaCodec.stop();
			mMediaCodec.release();
			mMediaCodec = null;
		}
	}

	/**
	 * Finds a 00 00 01 start code whose next byte has low four bits equal to sps_need_len, and
	 * ends the unit at the next 00 00 00. It writes a leading zero and then the unit into sps, so
	 * the output starts with a four-byte start code. sps_len carries the capacity in and the
	 * copied length plus one out, e.g. 21 for a 20-byte span. Returns -1 if nothing matches, -2 if
	 * there is no terminator, and -3 if the unit is too long.
	 */
	private static int getXPS(byte[] p, int p_pos, int p_end, byte[] sps, int[] sps_len, int sps_need_len)
	{
		int i=0;
		int sps_p = -1;
		int sec_type_p = -1;
		for(i=p_pos;i<p_end-4;i+=1)
		{
			if((p[i]==0x00) && (p[i+1]==0x00) && (p[i+2]==0x01)){
				if (sps_need_len == (p[i+3]&0xF)) {
					sps_p = i;
					break;
				}
			}
		}
		if(sps_p==-1) return -1;

		for(i=sps_p+4;i<p_end-4;i+=1)
		{
			if(p[i]==0x00&&p[i+1]==0x00&&p[i+2]==0x00)
			{
				sec_type_p = i;
				break;
			}
		}
		if(sec_type_p==-1) return -2;

		if(((sec_type_p-sps_p)+1)>sps_len[0])
			return -3;

		sps[0]=0;
		System.arraycopy(p,sps_p, sps, 1, sec_type_p-sps_p);
		sps_len[0] = (sec_type_p-sps_p)+1;
		return 0;
	}

	@TargetApi(16)
	private void initCodec(ByteBuffer data) {
		// Runs only for the first frame after creation or onDataStop; if creation throws
		// IOException, the codec stays null and the next onData tries again.
		if (null == mMediaCodec) {
			try {
				MediaFormat format = MediaFormat.createVideoFormat("video/avc", mWidth, mHeight);
				mMediaCodec = MediaCodec.createDecoderByType("video/avc");
				format.setInteger(MediaFormat.KEY_WIDTH, mWidth);
				format.setInteger(MediaFormat.KEY_HEIGHT, mHeight);
				format.setInteger(MediaFormat.KEY_PUSH_BLANK_BUFFERS_ON_STOP, 0);

				byte []sps_pps = new byte[128];
				int []len = new int[1];
				len[0] = 128;
				// NAL 类型 7: SPS
				if(getXPS(data.array(), data.position(), data.limit(), sps_pps, len, 7)==0) {
					ByteBuffer sps = ByteBuffer.allocate(len[0]);
					sps.put(sps_pps, 0, len[0]);
					// clear rewinds to position 0 so the codec reads the whole set; when none is
					// found, the codec is configured without it.
					sps.clear();
					format.setByteBuffer("csd-0", sps);
				}
				// Reset because the SPS search replaced the capacity with the SPS length.
				len[0] = 128;
				// NAL 类型 8: PPS
				if(getXPS(data.array(), data.position(), data.limit(), sps_pps, len, 8)==0) {
					ByteBuffer pps = ByteBuffer.allocate(len[0]);
					pps.put(sps_pps, 0, len[0]);
					pps.clear();
					format.setByteBuffer("csd-1", pps);
				}

				format.setString(MediaFormat.KEY_MIME, "video/avc");
				mMediaCodec.configure(format, mSurface, null, 0);
				mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
				mMediaCodec.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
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
		// Milliseconds from the first displayed frame to the last released one; it is 0 before any
		// output, since both values are -1.
		return (int) ((mLastPresentationTimeUs - mFirstPresentationTimeUs) / 1000);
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

	private static long uint2Long(int tmp) {
		return (tmp >= 0)? tmp:0x100000000L+tmp;
	}
}

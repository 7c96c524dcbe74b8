/*
 * Decodes queued audio frames to 16-bit PCM, runs each 320-sample block through Speex, and plays
 * the result on a streaming AudioTrack. onData copies incoming frames into pooled 2048-byte
 * buffers and queues them, and doRender takes one frame per call, decodes it, writes the PCM, then
 * hands the buffer back to the pool. onDataStart must run first, since it creates the decoder,
 * track and effects the other methods use, and onDataStop releases them.
 */
package com.garroto.media.util.codec;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AudioRenderImpl implements AudioRender {
    /**
     * Bytes at the start of each stored frame that precede the encoded audio; decoding starts
     * after them.
     */
    private static final int FRAME_STORAGE_HEAD_LENGTH = 8 + 4;
    public static final int STORAGE_DATA_LENGTH = 12;
    private static final String TAG = "AudioRenderImpl";

    private AudioTrack mAudioTrack;
    /**
     * Holds the effects attached to the track's session so onDataStop can release them; slots
     * never filled stay null.
     */
    private Object[] mAes = new Object[10];
    AudioDecoder mDecoder;
    private boolean bPause = false;
    /**
     * In/out length for the decoder: set to the capacity of mPCM before each call, it holds the
     * decoded sample count afterwards.
     */
    int[] mOutLen = new int[1];
    short[] mPCM = new short[1024*4];
    /**
     * Pool of spare frame buffers, up to 20, reused between onData and doRender; the queue below
     * holds up to 40 filled frames awaiting decoding, and onData blocks while it is full.
     */
    private ArrayBlockingQueue<ByteBuffer> mFrameCache = new ArrayBlockingQueue<ByteBuffer>(20);
    private ArrayBlockingQueue<ByteBuffer> mAudioFrameQueue = new ArrayBlockingQueue<ByteBuffer>(40);

    @Override
    public void onDataStart(int sampleRate, int channel) {
        mDecoder = new AudioDecoder();
        mDecoder.create();

        Speex.init(320);

        // The track is fixed at 8000 Hz mono 16-bit PCM, with a buffer twice the platform minimum
        // for that format.
        int bufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize*2, AudioTrack.MODE_STREAM);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 创建成功的音效依次存入 mAes
            int aesCount = 0;
            try {
                // Each effect is built in its own try, so a failure to create one still lets the
                // other attach; a failed effect leaves no entry.
                EnvironmentalReverb reverb = new EnvironmentalReverb(0, mAudioTrack.getAudioSessionId());
                reverb.setEnabled(true);
                mAes[aesCount++] = reverb;
            } catch (Exception e) {e.printStackTrace();}

            try {
                LoudnessEnhancer enhancer = new LoudnessEnhancer(mAudioTrack.getAudioSessionId());
                enhancer.setEnabled(true);
                mAes[aesCount] = enhancer;
            } catch (Exception e) {e.printStackTrace();}
        }

        mAudioTrack.setStereoVolume(1f, 1f);
        mAudioTrack.play();
    }

    @Override
    public void onData(ByteBuffer buffer) {
        // While paused, frames are dropped, and so is any frame over 2048 bytes, since that is all
        // a pooled buffer holds. The payload is the bytes from 0 up to the caller's position in
        // its backing array.
        if (bPause || buffer.position() > 2048)
            return;

        ByteBuffer frameBuffer = mFrameCache.poll();
        if (frameBuffer == null) {
            frameBuffer = ByteBuffer.allocate(2048);
        }

        try {
            frameBuffer.clear();
            // Copying lets the caller reuse its buffer at once; the copy's position marks the
            // frame end, which doRender uses to get the length.
            frameBuffer.put(buffer.array(), 0, buffer.position());
            mAudioFrameQueue.put(frameBuffer);
        } catch (InterruptedException e) {
            Log.d(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void doRender() {
        ByteBuffer frameData = null;
        try {
            frameData =  mAudioFrameQueue.poll(20, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (frameData == null) {
            return;
        }

        // Reset on every call because the decoder overwrote it with the previous frame's sample
        // count.
        mOutLen[0] = mPCM.length;
        frameData.get(24);
        // Decodes from just past the 12-byte header up to the stored position; a nonzero result
        // skips playback of this frame.
        int ret = mDecoder.decode(frameData.array(), FRAME_STORAGE_HEAD_LENGTH, frameData.position()-FRAME_STORAGE_HEAD_LENGTH, mPCM, 0, mOutLen);
        if (ret == 0) {
            // 逐 320个 short 进行处理
            for (int i=0;i < mOutLen[0]/320;i++) {
                Speex.run(mPCM, i*320, 320);
            }

            // In streaming mode this write blocks until the track accepts the samples, which paces
            // the render loop to playback.
            mAudioTrack.write(mPCM, 0, mOutLen[0]);
        }

        try {
            // The buffer goes back to the pool, if it has room, whether or not decoding succeeded.
            mFrameCache.offer(frameData, 0, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDataStop() {
        mDecoder.close();
        // Flushing before stop discards audio that was queued but not yet played; effects are then
        // released before the track they are attached to.
        mAudioTrack.flush();

        mAudioTrack.stop();
        for (int i = 0; i < mAes.length; i++) {
            if (mAes[i] instanceof AudioEffect) {
                ((AudioEffect) mAes[i]).release();
            }
            mAes[i] = null;
        }
        mAudioTrack.release();
        mFrameCache.clear();
        mAudioFrameQueue.clear();
    }
    @Override
    public void play() {
        bPause = false;
    }
    @Override
    public void pause() {
        bPause = true;
    }
}

/*
 * Plays a live video and audio stream received over a DTC connection onto an Android Surface, and
 * can record the video to a raw H264 file that is then converted to MP4. start() builds a
 * DataProduceThread, which gets the stream address either from the address given to the
 * constructor or from Api, opens the connection and receives frames in onRead. Video frames are
 * handed to a PlayVideoThread and audio frames to a PlayAudioThread, and each of these runs its
 * own render loop. Connection and renderer events are turned into Messages for an EventHandler,
 * which calls the registered listeners on a looper chosen at construction. The record field drives
 * recording: StartRecord sets it to 1 so video frames are appended, and StopRecord sets it to 2 so
 * the next frame triggers the MP4 conversion.
 */
package com.garroto.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.garroto.media.bean.ResInfo;
import com.garroto.media.bean.StreamInfo;
import com.garroto.media.ui.VideoPlayer;
import com.garroto.media.util.AbstractDTC;
import com.garroto.media.util.SyncOperation;
import com.garroto.media.util.codec.AudioRender;
import com.garroto.media.util.codec.AudioRenderImpl;
import com.garroto.media.util.codec.AudioRenderWrapper;
import com.garroto.media.util.codec.SWVideoRenderImpl;
import com.garroto.media.util.codec.VideoRender;
import com.garroto.media.util.codec.VideoRenderImpl;
import com.garroto.media.util.codec.VideoRenderWrapper;
import com.garroto.media.widget.TSTextureView;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.H264TrackImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * 媒体播放器 功能构造类
 */
public class MediaPlayer {
    protected static final String TAG = "MediaPlayer";

    /**
     * Passed as the what argument of error callbacks when the connection reports an error of type
     * 1; the connection's own code goes in extra.
     */
    public static final int MEDIA_ERROR_IO = -1004;
    /**
     * Sent as the what of an info callback from start(), right after the data thread has been
     * started.
     */
    public static final int MEDIA_INFO_START = 4;
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    /**
     * Private codes used as Message.what between the worker threads and EventHandler; listeners
     * receive the public values in arg1, so MEDIA_INFO_START and MEDIA_SET_VIDEO_SIZE sharing the
     * value 4 do not clash.
     */
    private static final int MEDIA_PREPARED = 5;
    private static final int MEDIA_SET_VIDEO_SIZE = 4;
    private static final int MEDIA_INFO = 3;
    private static final int MEDIA_ERROR = 2;
    private static final int MEDIA_COMPLETION = 1;

    /**
     * Used only in the Api path of requestStreamInfo, when the player was built from a Channel and
     * ResInfo rather than from an address.
     */
    protected ResInfo mResInfo;
    protected Channel mChannel;
    protected Context mContext;

    protected Surface mSurface;
    /**
     * Set to true by the first video or audio buffer that passes the track filter, and read by
     * getTrackInfo; nothing resets them.
     */
    private boolean bVideoStream = false;
    private boolean bAudioStream = false;
    /**
     * Track filters toggled by selectTrack and deselectTrack; the play threads check them on every
     * buffer and drop the buffer while the flag is false.
     */
    private boolean mAudioEnable = true;
    private boolean mVideoEnable = true;
    /**
     * Read only when a hardware video renderer is created; while false, that renderer is told to
     * use fixed render timing.
     */
    protected boolean bVodFileStream = false;
    private MediaPlayer mNext;

    /**
     * Plain ArrayLists iterated by EventHandler on its looper thread; a listener added twice is
     * called twice, and unregistering removes only the first matching entry.
     */
    private List<OnCompletionListener> mCompletionListener = new ArrayList<>();
    private List<OnErrorListener> mErrorListener = new ArrayList<>();
    private List<OnInfoListener> mInfoListener = new ArrayList<>();
    private List<OnVideoSizeChangedListener> mVideoSizeChangedListener = new ArrayList<>();
    private List<OnPreparedListener> mPreparedListener = new ArrayList<>();

    /**
     * Non-null from start() or startAudio() until stop(); it blocks a second start, and every
     * query forwards to it or returns a default.
     */
    protected DataProduceThread mDataThread;
    /**
     * Bound to the looper chosen in the constructor; every listener call goes through it, so
     * listeners run on that looper's thread rather than on the stream or render threads.
     */
    protected EventHandler mEventHandler;

    /**
     * DTC流Id
     */
    private int mStreamId = 0;

    /**
     * True for the address constructors; it makes requestStreamInfo copy the stored streamInfo
     * instead of asking Api for a live stream.
     */
    private boolean bEnableDTC = false;

    /**
     * Same as the three-argument constructor, plus the stream id that requestStreamInfo passes to
     * Api.requestLiveStream.
     */
    public MediaPlayer(Context context, Channel channel, ResInfo resInfo, int nStreamId) {
        this(context, channel, resInfo);
        mStreamId = nStreamId;
    }

    public MediaPlayer(Context context, Channel channel, ResInfo resInfo) {
        // Uses the calling thread's looper if it has one, otherwise the main looper, so callbacks
        // come back on the constructing thread whenever that thread runs a looper.
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        mResInfo = resInfo;
        mChannel = channel;
        mContext = context;
    }

    /**
     * 用于网络视频播放
     * @param context
     * @param uri live://192.168.64.120:9919?token=12345
     */
    public MediaPlayer(Context context, String uri) {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        // This path sets no Channel, ResInfo or Context, so playback depends only on the stored
        // streamInfo that requestStreamInfo copies.
        bEnableDTC = true;
        Uri u = Uri.parse(uri);
        if (!u.getScheme().equalsIgnoreCase("live")) {
            throw new IllegalArgumentException("example: live://192.168.64.120:9919?token=12345");
        }
        streamInfo = new StreamInfo(u.getHost(), u.getPort(), u.getQueryParameter("token"), u.getPort(), "");
    }

    public MediaPlayer(Context context, String ip, int port, String token){
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        // Same as the URI constructor without parsing; the port fills both port arguments and the
        // last argument is empty.
        bEnableDTC = true;
        streamInfo = new StreamInfo(ip, port, token, port, "");
    }

    public void registerCompletionListener(OnCompletionListener listener) {
        mCompletionListener.add(listener);
    }

    public void unregisterCompletionListener(OnCompletionListener listener) {
        mCompletionListener.remove(listener);
    }

    public void registerErrorListener(OnErrorListener listener) {
        mErrorListener.add(listener);
    }

    public void unregisterErrorListener(OnErrorListener listener) {
        mErrorListener.remove(listener);
    }

    public void registerInfoListener(OnInfoListener listener) {
        mInfoListener.add(listener);
    }

    public void unregisterInfoListener(OnInfoListener listener) {
        mInfoListener.remove(listener);
    }

    public void registerPreparedListener(OnPreparedListener listener) {
        mPreparedListener.add(listener);
    }

    public void unregisterPreparedListener(OnPreparedListener listener) {
        mPreparedListener.remove(listener);
    }

    public void registerVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mVideoSizeChangedListener.add(listener);
    }

    public void unregisterVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mVideoSizeChangedListener.remove(listener);
    }

    /**
     * Read when the video renderer is created on the first accepted frame, so it must be set
     * before frames arrive; a later change does not reach an existing renderer.
     */
    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {

    }

    protected DataProduceThread getDataThread() {
        return new DataProduceThread();
    }

    /**
     * Throws if a data thread already exists, so stop() must come first. Building the data thread
     * already starts its two render threads, and the MEDIA_INFO_START message reaches info
     * listeners later, on the handler's looper.
     */
    public void start() {
        if (mDataThread != null) {
            throw new RuntimeException("MediaPlayer already started!!!");
        }
        mDataThread = getDataThread();
        mDataThread.start();
        Message msg = mEventHandler.obtainMessage(MEDIA_INFO, MEDIA_INFO_START, 0);
        mEventHandler.sendMessage(msg);
    }


    /**
     * 仅创建数据线程，不启动
     */
    public void startAudio() {
        // Shares the already-started check with start(); building the data thread still starts
        // both render threads, and no info message is posted.
        if (mDataThread != null) {
            throw new RuntimeException("MediaPlayer already started!!!");
        }
        mDataThread = getDataThread();
    }

    /**
     * 获取当前媒体播放线程
     *
     * @return 媒体播放线程
     */
    public DataProduceThread getCurrentDataThread() {
        if (mDataThread != null) {
            return mDataThread;
        }
        return null;
    }

    /**
     * The array is sized by how many stream flags have been seen and lists audio first: both seen
     * gives [audio, video], only video gives [video], and none gives null rather than an empty
     * array.
     */
    public TrackInfo[] getTrackInfo() {
        int nTrack = 0;
        if (bVideoStream)
            nTrack++;
        if (bAudioStream)
            nTrack++;

        if (nTrack == 0) {
            return null;
        }
        TrackInfo[] trackInfos = new TrackInfo[nTrack];
        int offset = 0;
        if (bAudioStream)
            trackInfos[offset++] = new TrackInfo(TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        if (bVideoStream)
            trackInfos[offset++] = new TrackInfo(TrackInfo.MEDIA_TRACK_TYPE_VIDEO);
        return trackInfos;
    }

    /**
     * The argument is compared with the TrackInfo type constants, not with an array index; any
     * other value is ignored. The change affects only buffers that arrive afterward.
     */
    public void deselectTrack(int nIndex) {
        if (nIndex == TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
            mAudioEnable = false;
        } else if (nIndex == TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
            mVideoEnable = false;
        }
    }

    public void selectTrack(int nIndex) {
        if (nIndex == TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
            mAudioEnable = true;
        } else if (nIndex == TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
            mVideoEnable = true;
        }
    }

    /**
     * Position, size and playing state all come from the video thread's renderer; before start()
     * and after stop() they read 0 or false.
     */
    public int getCurrentPosition() {
        if (mDataThread != null) {
            return mDataThread.getCurrentPosition();
        }
        return 0;
    }

    public int getVideoHeight() {
        if (mDataThread != null) {
            return mDataThread.getVideoHeight();
        }
        return 0;
    }

    public int getVideoWidth() {
        if (mDataThread != null) {
            return mDataThread.getVideoWidth();
        }
        return 0;
    }

    /**
     * Forwarded to the data thread, which also clears its connection flag; has no effect before
     * start().
     */
    public void pause() {
        if (mDataThread != null) {
            mDataThread.pause();
        }
    }

    public void play() {
        if (mDataThread != null) {
            mDataThread.play();
        }
    }

    /**
     * Ignored before start(); otherwise the data thread decides how audio reacts to the new speed.
     */
    public void setSpeed(float fSpeed) {
        if (mDataThread != null) {
            mDataThread.setSpeed(fSpeed);
        }
    }

    /**
     * Closes the data thread and drops the reference, so a later start() builds a fresh one with
     * new render threads.
     */
    public void stop() {
        if (mDataThread != null) {
            mDataThread.close();
            mDataThread = null;
        }
    }

    public boolean isPlaying() {
        if (mDataThread != null) {
            return mDataThread.isPlaying();
        }
        return false;
    }

    public void setNextMediaPlayer(MediaPlayer mediaPlayer) {
        mNext = mediaPlayer;
    }

    /**
     * Returns 0 in every case.
     */
    public int getDuration() {
        return 0;
    }
    /**
     * 开关
     */
    private boolean isOpenAudio = false;
    /**
     * 控制是录制还是暂停/停止
     */
    private int record;
    /**
     * Paths set by StartRecord and StopRecord and read on the data thread; raw video is appended
     * to the H264 file, and on success the MP4 file is written from it and the H264 file deleted.
     */
    private String Mp4path;
    private String H264path;
    /**
     * 设置是否接收音频
     * @param status
     */
    public void OpenAudio(boolean status){
        // Read by onRead for every audio frame; while false, audio frames are dropped before they
        // reach the audio thread, separately from the audio track filter.
        isOpenAudio = status;
        Log.e(TAG, "OpenAudio: 接收音频开关的值是："+status+" 设置的值是："+isOpenAudio);
    }
    /**
     * 设置截储路径
     *
     * @param isrecord  1开始录制  2停止/暂停
     * @param H264path  H264文件路径
     */
    public void StartRecord(int isrecord,String H264path) {
        // Setting 1 makes onRead append each later video frame to H264path, starting only at a key
        // frame; the path must be set before the next frame arrives, because getbytemp4 opens it
        // by name.
        record = isrecord;
        this.H264path = H264path;
        Log.d(TAG, "StartRecord: isrecord: "+isrecord+"开始录制，获取到h264文件路径是："+H264path);
    }

    /**
     * 设置截储路径
     *
     * @param isrecord  1开始录制  2停止/暂停
     * @param Mp4path  Mp4文件路径
     */
    public void StopRecord(int isrecord,String Mp4path) {
        // Setting 2 makes the next received frame call saveMp4, and record goes back to 0 once a
        // conversion has been attempted; if the H264 file does not exist, record stays 2 and each
        // later frame checks again.
        record = isrecord;
        this.Mp4path = Mp4path;
        Log.d(TAG, "StartRecord: isrecord: "+isrecord+"录制结束，生成mp4文件路径是："+Mp4path);
    }

    /**
     * Describes one track by its type only; the no-argument constructor leaves the type at -1.
     */
    public class TrackInfo {
        public static final int MEDIA_TRACK_TYPE_VIDEO = 1;
        public static final int MEDIA_TRACK_TYPE_AUDIO = 2;

        private int mType = -1;

        public TrackInfo() {

        }

        public TrackInfo(int type) {
            mType = type;
        }

        public int getTrackType() {
            return mType;
        }
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    /**
     * Connection thread: its constructor starts the two render threads, onPreExecute opens the
     * connection, onRead dispatches each received frame, and onPostExecute stops the render
     * threads. It is its own error and info listener and turns those callbacks into handler
     * messages.
     */
    public class DataProduceThread extends AbstractDTC implements AbstractDTC.OnErrorListener,
            AbstractDTC.OnInfoListener {
        private TSTextureView tsTextureView;
        private VideoPlayer videoPlayer;
        /**
         * Stays false until the first key video frame arrives, so decoding starts at a key frame;
         * once set, it is never cleared for this thread.
         */
        private boolean bKeyFrame = false;
        private short u16FrameNO = 0;
        protected PlayVideoThread mVideoThread;
        protected PlayAudioThread mAudioThread;

        long t1 = 0;

        public DataProduceThread() {
            // Sets the same flag that play() sets and pause() clears, so a new thread starts in
            // the playing state.
            setDTCFlag(4);
            mVideoThread = new PlayVideoThread();
            mAudioThread = new PlayAudioThread();
            mVideoThread.start();
            mAudioThread.start();
        }

        /**
         * Fills the given StreamInfo and returns 0 on success or the Api error code. Address
         * players copy the stored fields and return at once. Otherwise a live stream is requested,
         * and on code 1014 the privacy password is fetched, stored and the request retried once,
         * returning the retry's code.
         */
        protected int requestStreamInfo(StreamInfo streamInfo) {
            int errorCode = 0;
            if (bEnableDTC) {
                streamInfo.mIP = MediaPlayer.this.streamInfo.mIP;
                // Both the port and the UDP port take the stored port.
                streamInfo.mPort = streamInfo.mUDPPort = MediaPlayer.this.streamInfo.mPort;
                streamInfo.mToken = MediaPlayer.this.streamInfo.mToken;
                streamInfo.mPrivacyPassword = MediaPlayer.this.streamInfo.mPrivacyPassword;
                return errorCode;
            }
            short port[] = new short[1];
            String ip = null;
            boolean bLan = false;
            if (!TextUtils.isEmpty(ip)) {
                Log.d(TAG, "OneLAN puid=" + mResInfo.mPuid + " ip=" + ip + " port=" + port[0]);
                bLan = true;
            }
            String[] privacyPassword = new String[1];
            errorCode = Api.requestLiveStream(mChannel, mResInfo, streamInfo, bLan, mStreamId);
            if (0 == errorCode) {
                if (bLan) {
                    streamInfo.mIP = null;
                    streamInfo.mPort = port[0];
                }
                Log.i(TAG, "DTC.Create ip=" + streamInfo.mIP + " port=" + streamInfo.mPort);
            } else if (1014 == errorCode) {
                // 需要隐私密码
                errorCode = Api.getPrivacyPassword(mContext, mChannel, mResInfo, privacyPassword);
                if (0 == errorCode) {
                    streamInfo.mPrivacyPassword = privacyPassword[0];
                    errorCode = Api.requestLiveStream(mChannel, mResInfo, streamInfo, bLan, mStreamId);
                    if (0 == errorCode) {
                        if (bLan) {
                            streamInfo.mIP = null;
                            streamInfo.mPort = port[0];
                        }
                        Log.i(TAG, "DTC.Create ip=" + streamInfo.mIP + " port=" + streamInfo.mPort);
                    }
                }
            }
            return errorCode;
        }

        private void onDTCCreateParam(StreamInfo streamInfo) {
            MediaPlayer.this.onDTCCreateParam(streamInfo);
        }

        @Override
        public int onPreExecute() {
            // The listeners are set before the status check, so callbacks are wired even when
            // nothing is opened. A Close status returns 0 without any request. Otherwise the
            // resolved stream info goes through the onDTCCreateParam hook and, only on success,
            // becomes the create parameters whose result is returned.
            setOnInfoListener(this);
            setOnErrorListener(this);
            if (mStatus == AbstractDTC.DTCStatus.Close) {
                return 0;
            }
            StreamInfo streamInfo = new StreamInfo();
            int errorCode = requestStreamInfo(streamInfo);
            if (0 == errorCode) {
                onDTCCreateParam(streamInfo);
                DTCParam param = new DTCParam(streamInfo.mIP, streamInfo.mPort, streamInfo.mToken, "<Root />");
                errorCode = create(param);
            }
            return errorCode;
        }

        @Override
        public void onPostExecute() {
            // Each release blocks until that render thread's loop has ended and its renderer has
            // been stopped, so the video thread is fully down before the audio one is released.
            if (mVideoThread != null) {
                mVideoThread.release();
            }

            if (mAudioThread != null) {
                mAudioThread.release();
            }
        }

        @Override
        public void onRead(ByteBuffer buffer, FrameInfo info) {

            // Type 96 frames go to the video thread and type 97 frames to the audio thread. The
            // recording step below then runs for every frame, after this dispatch.
            if (info.mFrametype == 96) {
                if (!bKeyFrame) {
                    if (!info.bKeyframe) {
                        return;
                    }
                    bKeyFrame = true;
                }
                mVideoThread.onVideo(buffer);
            } else if (info.mFrametype == 97) {
                if (isOpenAudio) {
                    mAudioThread.onAudio(buffer);
                    Log.e(TAG, "onRead: 音频开关设置为：true，接收音频数据");
                }else {
                    Log.e(TAG, "onRead: 音频开关设置为：false，不接收音频数据");
                }
            }
//            录制到Mp4
            if (record == 1 && info.mFrametype == 96) {//开始/继续
                // Only video frames are recorded, and each is copied after it was passed to the
                // video thread; getbytemp4 then clears the buffer, which resets its position.
                getbytemp4(buffer, info);
                Log.e(TAG, "onVideo: record: " + record);
            } else if (record == 2) {//暂停/停止
                Log.e(TAG, "onVideo: record: " + record);
                // Runs for a frame of any type while record is 2, so the conversion starts on the
                // first frame after StopRecord, whether audio or video.
                saveMp4();
            }
        }

        @Override
        public void onError(AbstractDTC dtc, int errorType, int errorCode) {
            // Only error type 1 is forwarded; it reaches error listeners as MEDIA_ERROR_IO with
            // the connection's code as extra, and other types are dropped.
            if (errorType == 1) {
                Message msg = mEventHandler.obtainMessage(MEDIA_ERROR, MEDIA_ERROR_IO, errorCode);
                mEventHandler.sendMessage(msg);
            }
        }

        @Override
        public void onInfo(AbstractDTC dtc, int label, int extra) {
            // Info label 702 from the connection is reported to completion listeners, and every
            // other label is ignored.
            if (label == 702) {
                mEventHandler.sendEmptyMessage(MEDIA_COMPLETION);
            }
        }


        /**
         * Shared by getbytemp4 and saveMp4: the first key frame written sets it, and it is cleared
         * whenever a recording ends or fails, so the next recording again waits for a key frame.
         */
        private boolean isFirstIFrame = false;

        /**
         * Deletes only an existing regular file. It returns false when the path is missing, is a
         * directory or cannot be deleted, and prints the outcome to standard output.
         */
        public boolean deleteFile(String filePath) {
            File file = new File(filePath);
            // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
            if (file.exists() && file.isFile()) {
                if (file.delete()) {
                    System.out.println("删除单个文件" + filePath + "成功！");
                    return true;
                } else {
                    System.out.println("删除单个文件" + filePath + "失败！");
                    return false;
                }
            } else {
                System.out.println("删除单个文件失败：" + filePath + "不存在！");
                return false;
            }
        }

        /**
         * Wraps the raw H264 file in mp4parser's H264TrackImpl, builds a one-track Movie with
         * DefaultMp4Builder and writes the container to Mp4path through a FileChannel. On a parser
         * or write error, record and the key-frame latch are reset and the H264 file is kept. On
         * success it waits 100 ms, deletes the H264 file and resets both.
         */
        public void saveMp4() {
            Log.e(TAG, "saveMp4: record:  "+record+"]]]]-H264-"+H264path+"----mp4---"+Mp4path);
            try {
                File file = new File(H264path);
                if (file.exists()) {
                    Log.e(TAG, "saveMp4: 找到h264文件进行转码-------");
                    FileDataSourceImpl file1 = new FileDataSourceImpl(H264path);
                    H264TrackImpl h264Track = null;
                    FileChannel fc = null;
                    try {
                        h264Track = new H264TrackImpl(file1);
                        Movie movie = new Movie();
                        movie.addTrack(h264Track);
                        Container out = new DefaultMp4Builder().build(movie);
                        Log.e(TAG, "saveMp4: 找到Mp4path文件路径进行转码生成mp4文件----Mp4path---" + Mp4path);
                        // FileOutputStream creates or truncates the MP4 file; the channel is
                        // closed here and again in finally, and closing an already closed channel
                        // has no effect.
                        fc = new FileOutputStream(new File(Mp4path)).getChannel();
                        out.writeContainer(fc);
                        fc.close();
                    } catch (Exception e) {
                        Log.e(TAG, "saveMp4: mp4parser异常" + e);
                        record = 0;
                        isFirstIFrame = false;
                        return;
                    } finally {
                        if (fc != null) {
                            fc.close();
                        }
                        // The data source is closed whether or not the build succeeded.
                        file1.close();
                    }
                    try {
                        Thread.sleep(100);//等待100ms
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG, "saveMp4: 转换成功");
                    deleteFile(H264path);
                    record = 0;
                    isFirstIFrame = false;

                } else {
                    Log.e(TAG, "saveMp4: 文件不存在");
                    isFirstIFrame = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "saveMp4: 转换异常: " + e.getMessage());
                record = 0;
                isFirstIFrame = false;
                return;
            }
        }

        /**
         * Appends one frame's payload to H264path and opens the file in append mode on every call.
         * For video, the payload is the bytes from index 40 up to the buffer's current position,
         * and for type 97 from index 36. For example, position 1040 on a video frame writes 1000
         * bytes. Until a key frame has been written, non-key video frames are skipped.
         */
        public void getbytemp4(ByteBuffer byteBuffer, FrameInfo info) {
            if (byteBuffer == null) {
                return;
            }
            // Creating the file first lets a failure stop recording: record returns to 0 and the
            // latch is cleared. createNewFile fails if the parent directory does not exist.
            File file = new File(H264path);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "getbytemp4: 创建文件异常: " + e.getMessage());
                    record = 0;
                    isFirstIFrame = false;
                    return;
                }
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(H264path, true);// 接着写入时不覆盖之前的内容
                byte[] temp;//写入缓存数据
                // The frame length is taken from position, not limit, and the bytes are read with
                // absolute gets, so the buffer must arrive with its position at the end of its
                // data.
                int len = byteBuffer.position();
                if (info.mFrametype == 96) {
                    if (!isFirstIFrame) {
                        if (info.bKeyframe) {//是关键帧
                            Log.e(TAG, "getbytemp4: 是关键帧开始写入...");
                            isFirstIFrame = true;
                            temp = new byte[byteBuffer.position() - 40];
                            for (int i = 0; i != len; i++) {
                                if (i >= 40) {
                                    temp[i - 40] = byteBuffer.get(i);
                                }
                            }
                            fos.write(temp);
                            fos.flush();
                            // clear() sets the position to 0 and the limit to capacity without
                            // erasing the bytes.
                            byteBuffer.clear();
                            Log.e(TAG, "getbytemp4: 第一次写入视频文件成功//  " + file.length());
                        } else {
                            Log.e(TAG, "getbytemp4: 不是关键帧");
                            return;
                        }
                    } else {
                        temp = new byte[byteBuffer.position() - 40];
                        for (int i = 0; i != len; i++) {
                            if (i >= 40) {
                                temp[i - 40] = byteBuffer.get(i);
                            }
                        }
                        fos.write(temp);
                        fos.flush();
                        byteBuffer.clear();
                        Log.e(TAG, "getbytemp4: 写入视频文件成功//  " + file.length());
                    }
                } else if (info.mFrametype == 97) {
                    temp = new byte[byteBuffer.position() - 36];
                    for (int i = 0; i != len; i++) {
                        if (i >= 36) {
                            temp[i - 36] = byteBuffer.get(i);
                        }
                    }
                    fos.write(temp);
                    fos.flush();
                    byteBuffer.clear();
                    Log.e(TAG, "getbytemp4: 写入音频文件成功//  " + file.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getbytemp4: 写入文件异常：  " + e.getMessage());
            } finally {
                // A close failure is only logged, because the bytes were already flushed.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "getbytemp4: finally异常：  " + e.getMessage());
                    return;
                }
            }
        }


        public int getCurrentPosition() {
            if (mVideoThread != null) {
                return mVideoThread.getCurrentPosition();
            }
            return 0;
        }

        public int getVideoHeight() {
            if (mVideoThread != null) {
                return mVideoThread.getVideoHeight();
            }
            return 0;
        }

        public int getVideoWidth() {
            if (mVideoThread != null) {
                return mVideoThread.getVideoWidth();
            }
            return 0;
        }

        /**
         * Reports only the video thread's pause flag, so it is true before any pause() call.
         */
        public boolean isPlaying() {
            if (mVideoThread != null) {
                return mVideoThread.isPlaying();
            }
            return false;
        }

        public void pause() {
            // Clears the connection flag and pauses both renderers together; play() sets the flag
            // back before resuming them.
            clearDTCFlag(4);
            if (mVideoThread != null) {
                mVideoThread.pause();
            }
            if (mAudioThread != null) {
                mAudioThread.pause();
            }
        }

        public void play() {
            setDTCFlag(4);
            if (mVideoThread != null) {
                mVideoThread.play();
            }
            if (mAudioThread != null) {
                mAudioThread.play();
            }
        }

        /**
         * Audio is paused for any speed other than exactly 1 and resumed at 1, while the speed
         * value itself goes only to the video renderer; for example, both 0.5 and 2.0 pause audio.
         */
        public void setSpeed(float fSpeed) {
            if (fSpeed != 1) {
                mAudioThread.pause();
            } else {
                if (mAudioThread != null) {
                    mAudioThread.play();
                }
            }
            if (mVideoThread != null) {
                mVideoThread.setSpeed(fSpeed);
            }
        }

        /**
         * Sends one outgoing audio frame. A 32-byte header, made of 22 bytes of frame fields and
         * 10 bytes of stream fields that fill the allocation exactly, is put before the payload
         * and passed to sendFrame with type 97. For 320 payload bytes, 352 bytes are sent, and
         * sendFrame's code is returned.
         */
        public int sendAudioFrame(byte[] bytes, short u16FrameNO) {

            // allocate gives a big-endian buffer, so the multi-byte fields below are written most
            // significant byte first, and the timestamp keeps only the low 32 bits of the current
            // millisecond time.
            ByteBuffer tvBuf = ByteBuffer.allocate(32);  // 实例化头缓存
            // Mpeg4StartTime
            tvBuf.putInt((int) System.currentTimeMillis());
            tvBuf.putInt(0);
            tvBuf.put((byte) 0);//桢类型，1关键桢 2非关键桢 0未指定
            tvBuf.put(new byte[3]);
            tvBuf.putShort((short) 0);//桢关联序号 video:0没有 1或2关联的gop 因一次请求B帧数据可能会到达多次 用来确认是否为同一请求的B帧
            tvBuf.put((byte) 0);//0未预留 1表示为备份效验序列数据
            tvBuf.put((byte) 0);//0未预留
            tvBuf.putShort((short) 0);//Mpeg4帧序号 0为未指定
            tvBuf.putShort((short) 0);//用途标记 0为未指定 1为图片关联
            tvBuf.putShort((short) 0);//预留
            // V/AStreamInfo
            tvBuf.put((byte) -128);//0x80 所属结构位置 如果是video 0表示第一个流 0x80位主流 第一位en副流
            tvBuf.put((byte) 2);//编码类型 0未制定 0x01 视频数据编码类型 0x02 音频数据编码类型 0x04 位置数据类型 0x08 智能数据类型 0x10 智能套餐数据类型 0x20 透传类型
            tvBuf.put((byte) 0);//十六进制数表示的数据格式掩码
            tvBuf.put(new byte[3]);//预留
            tvBuf.put((byte) 2);
            tvBuf.put((byte) 0);//预留
            tvBuf.put((byte) 0);//预留
            tvBuf.put((byte) 0);//预留

            // array() returns the whole 32-byte backing array, whatever the position is after the
            // puts.
            byte[] g711aHead = tvBuf.array();
            byte[] send = new byte[g711aHead.length + bytes.length];
            System.arraycopy(g711aHead, 0, send, 0, g711aHead.length);
            System.arraycopy(bytes, 0, send, g711aHead.length, bytes.length);
            int nError = sendFrame(send, send.length, 97, u16FrameNO);
            Log.e(TAG, "sendAudioFrame: 链接DTC。。。  result: " + send.length + ">>>>>>>>>" + u16FrameNO);
            return nError;
        }

        public void closeAudio() {
            CloseAudioFrame();
            Log.e(TAG, "closeAudio: 关闭音频录制链接");
        }
    }

    /**
     * Video render loop: the data thread feeds buffers through onVideo, while run() calls doRender
     * on this thread until release(). It is also the renderer's info and prepared listener and
     * posts those events again through the handler.
     */
    protected class PlayVideoThread extends Thread implements OnInfoListener, OnPreparedListener {
        private volatile boolean bExit = false;
        private boolean bPause = false; // 解码暂停
        /**
         * Signalled at the end of run(); release() waits on it so the caller knows the renderer
         * has been stopped.
         */
        private SyncOperation mSync = new SyncOperation();
        /**
         * Created by the first accepted video buffer on the data thread and read by the render
         * loop on this thread, hence volatile.
         */
        private volatile VideoRender mVideoRender;

        public PlayVideoThread() {
            super("PLAYER_VIDEO");
        }

        /**
         * 获取视频渲染器
         *
         * @return 视频渲染器
         */
        protected VideoRender getVideoRender() {
            return new VideoRenderWrapper(new SWVideoRenderImpl(mSurface, this, this));
        }

        /**
         * Reads the absolute byte at offset 28, which the buffer's position and byte order do not
         * affect.
         */
        private boolean isH265(ByteBuffer data) {
            return data.get(28) == 6;
        }

        @Override
        public void run() {
            super.run();

            // Spins without blocking while no renderer exists yet; once one exists, doRender is
            // called on each pass until bExit is set.
            while (!bExit) {
                if (mVideoRender != null) {
                    mVideoRender.doRender();
                }
            }

            // The renderer is stopped on this thread and cleared before the finish signal, so
            // release() returns only after onDataStop has run.
            if (mVideoRender != null) {
                mVideoRender.onDataStop();
            }

            mVideoRender = null;
            mSync.setFinish();
        }

        public void onVideo(ByteBuffer buffer) {
            // 过滤数据
            if (!mVideoEnable) {
                return;
            }

            bVideoStream = true;
            // Little-endian order makes the shorts at offsets 12 and 14 read low byte first; for
            // example, the bytes 0x80 0x07 give 1920.
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            // The first frame fixes the renderer kind: the software renderer when byte 28 is 6 or
            // the API level is below 16, otherwise the hardware renderer. Later frames never
            // switch it.
            if (mVideoRender == null) {
                if (isH265(buffer) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mVideoRender = new VideoRenderWrapper(new SWVideoRenderImpl(mSurface, this, this));
                } else {
                    mVideoRender = new VideoRenderWrapper(new VideoRenderImpl(mSurface, this, this));
                    mVideoRender.setFixRenderTime(!bVodFileStream);
                }
            }

            // Both shorts must be positive to be used; otherwise 640 and 360 are passed.
            // onDataStart is called with these values on every frame, before the data itself.
            if (buffer.getShort(12) > 0 && buffer.getShort(14) > 0) {
                mVideoRender.onDataStart(buffer.getShort(12), buffer.getShort(14));
            } else {
                mVideoRender.onDataStart(640, 360);
            }
            mVideoRender.onData(buffer);
        }

        public void release() {
            // Sets the exit flag, interrupts the thread to break any interruptible wait, and then
            // blocks the caller until run() has finished.
            bExit = true;
            interrupt();
            mSync.waitFor();
        }

        public void play() {
            bPause = false;
            if (mVideoRender != null) {
                mVideoRender.play();
            }
        }

        public void pause() {
            bPause = true;
            if (mVideoRender != null) {
                mVideoRender.pause();
            }
        }

        public void setSpeed(float fSpeed) {
            if (mVideoRender != null) {
                mVideoRender.setSpeed(fSpeed);
            }
        }

        public int getCurrentPosition() {
            if (mVideoRender != null) {
                return mVideoRender.getCurrentPosition();
            }
            return 0;
        }

        public int getVideoHeight() {
            if (mVideoRender != null) {
                return mVideoRender.getVideoHeight();
            }
            return 0;
        }

        public int getVideoWidth() {
            if (mVideoRender != null) {
                return mVideoRender.getVideoWidth();
            }
            return 0;
        }

        public boolean isPlaying() {
            return !bPause;
        }

        /**
         * Renderer callbacks arrive on render threads, and posting them makes info and prepared
         * listeners run on the handler's looper; this always returns true.
         */
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            Message msg = mEventHandler.obtainMessage(MEDIA_INFO, what, extra);
            mEventHandler.sendMessage(msg);
            return true;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            Message msg = mEventHandler.obtainMessage(MEDIA_PREPARED);
            mEventHandler.sendMessage(msg);
        }
    }

    /**
     * Audio render loop: its renderer exists from construction, onAudio feeds it from the data
     * thread, and run() calls doRender until release().
     */
    protected class PlayAudioThread extends Thread {

        private volatile boolean bExit = false;
        private SyncOperation mSync = new SyncOperation();
        private AudioRender mAudioRender;

        public PlayAudioThread() {
            super("PLAY_AUDIO");
            mAudioRender = new AudioRenderWrapper(new AudioRenderImpl());
        }

        @Override
        public void run() {
            super.run();

            while (!bExit) {
                mAudioRender.doRender();
            }

            if (mAudioRender != null) {
                mAudioRender.onDataStop();
            }

            mAudioRender = null;
            mSync.setFinish();
        }

        public void onAudio(ByteBuffer buffer) {
            if (!mAudioEnable) {
                return;
            }

            bAudioStream = true;
            // onDataStart is called with zeros before every buffer, so the audio renderer gets no
            // size values from here.
            mAudioRender.onDataStart(0, 0);
            mAudioRender.onData(buffer);
        }

        /**
         * Same shutdown as the video thread: set the flag, interrupt, then wait for run() to
         * finish.
         */
        public void release() {
            bExit = true;
            interrupt();
            mSync.waitFor();
        }

        public void play() {
            mAudioRender.play();
        }

        public void pause() {
            mAudioRender.pause();
        }
    }

    /**
     * Runs on the looper given at construction and passes each message to every listener in the
     * matching list, in registration order, with the arg1 and arg2 that the message carries.
     */
    private class EventHandler extends Handler {
        private MediaPlayer mMediaPlayer;

        public EventHandler(MediaPlayer player, Looper looper) {
            super(looper);
            mMediaPlayer = player;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MEDIA_COMPLETION:
                    for (OnCompletionListener listener : mCompletionListener) {
                        listener.onCompletion(mMediaPlayer);
                    }
                    break;
                case MEDIA_ERROR: {
                    for (OnErrorListener listener : mErrorListener) {
                        listener.onError(mMediaPlayer, msg.arg1, msg.arg2);
                    }
                    break;
                }
                case MEDIA_SET_VIDEO_SIZE: {
                    for (OnVideoSizeChangedListener listener : mVideoSizeChangedListener) {
                        listener.onVideoSizeChanged(mMediaPlayer, msg.arg1, msg.arg2);
                    }
                }
                case MEDIA_INFO:
                    for (OnInfoListener listener : mInfoListener) {
                        listener.onInfo(mMediaPlayer, msg.arg1, msg.arg2);
                    }
                    break;
                case MEDIA_PREPARED: {
                    for (OnPreparedListener listener : mPreparedListener) {
                        listener.onPrepared(mMediaPlayer);
                    }
                    break;
                }
                // Unknown codes are logged and otherwise ignored.
                default:
                    Log.e(TAG, "Unknown message type " + msg.what);
                    return;
            }
        }
    }


    /**
     * DTC 视频客户端建立前需要客户端处理
     *
     * @param streamInfo 码流信息
     */
    protected void onDTCCreateParam(StreamInfo streamInfo) {

    }
    /**
     * Connection address set by the address constructors; requestStreamInfo reads it only when
     * bEnableDTC is true, and the other constructors leave it null.
     */
    StreamInfo streamInfo;
}

/*
 * Plays one RTSP H.264 stream, identified by mId, through the native RtspH264Decoder and draws its
 * YUV frames with a MyGLRenderer. onPlay starts a background thread that opens the stream and
 * reads the frame size and rate into mInfo. It then sizes the Y, U and V buffers and the capture
 * buffer, and schedules MyVTask at the frame interval. Each tick pulls one frame in onDealData and
 * posts SHOW_VIDEO to mMyHandler, which uploads the planes to the renderer. onStop shuts the
 * scheduler down under mLock, stops the native stream and paints a final black frame before
 * dropping the buffers; capture and MP4 recording also go to the native side for the same id.
 */
package com.symera.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.symera.FrameInfo;
import com.symera.G;
import com.symera.RtspH264Decoder;
import com.xm.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MyVideoView {

    /**
     * Scheduled on mVService; onPlay creates both and onStop clears both together under mLock.
     */
    private MyVTask mVTask;//线程
    private ScheduledExecutorService mVService;
    private static final String TAG = "MyVideoView";

    /**
     * Defaults until onPlay overwrites them from FrameInfo; ShowVideoPic derives the plane sizes
     * from them.
     */
    private int mVideoWidth = 1920, mVideoHeight = 1080;
    /**
     * Frames per second reported by the stream; onPlay treats 0 as 25 when it computes the tick
     * period.
     */
    private int mRate = 25;

    /**
     * Monitor that onPlay and onStop share so that creating and shutting down the scheduler never
     * interleave.
     */
    private byte[] mLock = new byte[1];
    /**
     * 视频像素数据,Y表示黑与白(灰)，只与光子的数量有关;而U和V表示彩色，既与光子数量有关也与光子的能量有关
     */
    private byte[] mYdata, mUdata, mVdata;

    /**
     * 视频信息数据
     */
    private static int[] mVideoinfo = new int[6];

    private int mNormalRate;//普通帧率设置

    /**
     * Sized in onPlay from the frame size; CaptureBMP fills it and BitmapFactory decodes the whole
     * array.
     */
    private byte[] mCaptureBpBuf;//截图用的
    private Bitmap mCaptureBp;

    /**
     * onPlay invokes this listener directly on its background thread and onStop on the caller's
     * thread, not through mMyHandler.
     */
    private VideoPlayStateListener mStateLs;//设置监听调用实例
    private FrameInfo mInfo;//帧信息
    private int mId;//要由上层传递,UI层与dev一一对应
    private Context mContext;

    private static final int SHOW_VIDEO = 0;
    private static final int PLAY_STATE_INIT = 1;
    private static final int PLAY_STATE_DATA = 2;
    private static final int PLAY_STATE_PLAY = 3;
    private static final int PLAY_STATE_STOP = 4;

    /**
     * ShowVideoPic and onPlay call it without a null check, so a renderer must be set before
     * playback starts.
     */
    private MyGLRenderer mGlRenderer;

    /**
     * MyVideoView.java类的构造函数;
     *
     * @param mContext
     * @param id
     * @param renderer
     * @param isFull
     */
    public MyVideoView(Context mContext, int id, MyGLRenderer renderer, boolean isFull) {
        this.mContext = mContext;
        this.mId = id;
        this.mGlRenderer = renderer;
        // The renderer may be null here; setMyGLRenderer can supply it later.
        if (this.mGlRenderer != null) {
            this.mGlRenderer.setVideoFull(isFull);
        }

    }

    /**
     * 设置绘图处理实例
     *
     * @param renderer
     */
    public void setMyGLRenderer(MyGLRenderer renderer) {
        this.mGlRenderer = renderer;
    }

    /**
     * 方法说明:读取一帧YUV数据,成功则通知界面刷新,返回-2时停止播放
     */
    private void onDealData() {
        try {
            // Returns quietly before onPlay has allocated the planes and after onStop has nulled
            // them.
            if (mYdata == null || mVideoinfo == null || mUdata == null || mVdata == null){
                return;
            }
            // The native call fills the three planes and mVideoinfo; a negative result other than
            // -2 is ignored, and the next tick tries again.
            int result = RtspH264Decoder.ReceiveYUVData(mId, mVideoinfo, mYdata, mUdata, mVdata);
            if (result >= 0) {
                // Drawing is handed to the Handler's thread instead of being done on the scheduler
                // thread.
                mMyHandler.sendEmptyMessage(SHOW_VIDEO);
            } else if (result == -2) {
                // Runs on the scheduler thread, so it shuts down the executor that is running this
                // very tick.
                onStop();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 方法说明:在消息处理函数中更新ui并转发播放状态
     */
    private Handler mMyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // msg.arg1 == 1 means success for each PLAY_STATE_* message.
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_VIDEO:
                    ShowVideoPic();
                    break;
                case PLAY_STATE_INIT:
                    if (mStateLs != null) {
                        mStateLs.onInit(mInfo, msg.arg1 == 1);
                    }
                    break;
                case PLAY_STATE_DATA:
                    if (mStateLs != null) {
                        mStateLs.onReadyToReceive(msg.arg1 == 1);
                    }
                    break;
                case PLAY_STATE_PLAY:
                    if (mStateLs != null) {
                        mStateLs.onPlay(msg.arg1 == 1);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 在主界面显示视频图像函数
     * 方法功能: 展示视频数据
     */
    void ShowVideoPic() {
        // Y takes width*height bytes and U and V a quarter each; for 1920x1080 that is 2,073,600
        // bytes for Y and 518,400 each for U and V.
        if (mYdata != null && mVideoHeight * mVideoWidth > 0) {
            mGlRenderer.update(mYdata, mVideoHeight * mVideoWidth, mUdata, mVideoHeight * mVideoWidth / 4, mVdata, mVideoHeight * mVideoWidth / 4);
        }
    }

    /**
     * 方法说明:在子线程中连接指定地址的RTSP视频并开始播放
     *
     * @param url
     */
    public void onPlay(final String url) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // bsData is sized to FrameInfo's layout, filled by StartRtspData, then read
                    // back into mInfo by G.BytesToObj.
                    mInfo = new FrameInfo();
                    byte[] bsData = new byte[G.Sizeof(mInfo)];
                    int res = RtspH264Decoder.StartRtspData(mId, url, bsData);
                    if (res >= 0) {
                        G.BytesToObj(mInfo, bsData);
                        mVideoHeight = mInfo.st_1_height;
                        mVideoWidth = mInfo.st_0_width;
                        mRate = mInfo.st_2_rate;
                        // The planes are allocated before the task is scheduled, so the first tick
                        // already finds them.
                        mYdata = new byte[mVideoHeight * mVideoWidth];
                        mUdata = new byte[mVideoHeight * mVideoWidth / 4];
                        mVdata = new byte[mVideoHeight * mVideoWidth / 4];

                        mCaptureBpBuf = new byte[mVideoHeight * mVideoWidth * 4 + 4 + 50];

                        Log.e(TAG,"width:"+mInfo.st_0_width+" height:"+mInfo.st_1_height+" rate:"+mInfo.st_2_rate);

                        if (mStateLs != null) {
                            mStateLs.onInit(mInfo, true);
                        }

                        //启动接收流据
                        int isReady = RtspH264Decoder.ReceiveRTSPData(mId);
                        if (isReady >= 0) {

                            //开启View渲染和数据读取线程

                            if (mStateLs != null) {
                                mStateLs.onReadyToReceive(true);
                            }

                            synchronized (mLock) {
                                if (mVTask == null) {
                                    mVTask = new MyVTask();
                                }

                                // For a rate of 25 the period is 40 ms, for 30 it is 33 ms by
                                // integer division, and 0 falls back to 40 ms.
                                int mInviewTimes = 0;
                                if (mRate == 0) {
                                    mInviewTimes = 1000 / 25;
                                } else {
                                    mInviewTimes = 1000 / mRate;
                                }
                                // A repeated onPlay stops the earlier scheduler, so only one frame
                                // task keeps running.
                                if (mVService != null) {
                                    mVService.shutdown();
                                }
                                mVService = Executors.newScheduledThreadPool(1);
                                // The first tick comes 10 ms after scheduling, then one every
                                // mInviewTimes ms.
                                mVService.scheduleAtFixedRate(mVTask, 10, mInviewTimes, TimeUnit.MILLISECONDS);

                                mGlRenderer.update(mVideoWidth, mVideoHeight);   //根据视频大小更新渲染尺寸
                                if (mStateLs != null) {
                                    mStateLs.onPlay(true);
                                }
                            }
                        } else {
                            if (mStateLs != null) {
                                mStateLs.onReadyToReceive(false);
                            }
                        }
                    } else {
                        if (mStateLs != null) {
                            mStateLs.onInit(mInfo, false);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        thread.start();
    }


    /**
     * 方法说明:停止视频播放
     */
    public void onStop() {
        synchronized (mLock) {
            // shutdown lets a tick that is already running finish but starts no new ones.
            if (mVTask != null && mVService != null) {
                mVService.shutdown();
                mVService = null;
                mVTask = null;
            }
            // The listener is told the stream stopped even when nothing was playing.
            if (mStateLs != null) {
                mStateLs.onStop(true);
            }
            RtspH264Decoder.StopRtspData(mId);
            if (mYdata != null) {
                // Y of 0 with U and V of -128 (0x80, neutral chroma) gives a black frame, drawn
                // here on the caller's thread before the planes are dropped.
                Arrays.fill(mYdata, (byte) 0);
                Arrays.fill(mUdata, (byte) -128);
                Arrays.fill(mVdata, (byte) -128);
                ShowVideoPic();
                mYdata = null;
                mUdata = null;
                mVdata = null;
            }
        }
    }

    /**
     * 方法说明:释放当前图像
     */
    public void releasePic() {
        // This needs a bitmap from an earlier successful OnCapture, since mCaptureBp is recycled
        // without a null check.
        mCaptureBp.recycle();
        mCaptureBpBuf = null;
        mCaptureBp = null;
        System.gc();
    }

    /**
     * 方法说明:截帧并保存为jpg
     * 输入参数:path为保存目录,returnPathFlag为0时返回文件路径,否则返回图像
     * 输出类型:文件路径或mCaptureBp,失败返回null
     */
    public Object OnCapture(Context context, String path, int returnPathFlag) {
        mCaptureBp = null;
        // The native side writes an encoded image into mCaptureBpBuf; the method returns null if
        // either this call or the decode fails.
        if (RtspH264Decoder.CaptureBMP(mId, mCaptureBpBuf) >= 0) {
            mCaptureBp = BitmapFactory.decodeByteArray(mCaptureBpBuf, 0, mCaptureBpBuf.length);
        }
        if (mCaptureBp == null) {
            return null;
        }
        // Creates the directory path level by level, then returns null if it still does not exist.
        makeRootDirectory(path);
        File pic = new File(path);
        if (!pic.exists()) {
            return null;
        }
        String name = "";

        long date = System.currentTimeMillis();
        // The name comes from the current time in milliseconds; createNewFile returns false if
        // that file exists, and the method then returns null.
        name = "capture" + date + ".jpg";

        File cameraFile = new File(pic, name);


        try {
            if (cameraFile.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(cameraFile);
                try {
                    // JPEG at quality 50; the stream is closed in finally even if compress throws.
                    mCaptureBp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

                // Asks the media scanner to index the new file so the gallery shows it.
                FileUtils.fileScan(mContext, cameraFile.getPath());
                //更新图库
            } else {
                return null;
            }
            // A flag of 0 returns the absolute path; any other value returns the decoded Bitmap.
            if (returnPathFlag == 0) {
                return cameraFile.getAbsolutePath();
            } else {
                return mCaptureBp;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return null;

    }

    /**
     * For "data/pics" it tries "data" and then "data/pics", calling mkdir only on the missing
     * ones; mkdir failures are ignored and a null path does nothing.
     */
    public static void makeRootDirectory(String filePath) {
        if (filePath != null) {
            String[] strs = filePath.split("/");
            String f = null;
            for (int i = 0; i < strs.length; i++) {
                if (f == null) {
                    f = strs[i];
                } else {
                    f += "/" + strs[i];
                }
                File file = new File(f);
                if (!file.exists()) {
                    file.mkdir();
                }
            }
        }
    }

    /**
     * 方法说明:启动录像
     */
    public int onStartRecord(String path) {
        // Returns the native status code unchanged.
        return RtspH264Decoder.StartRecordMp4(mId, path);
    }


    /**
     * 方法说明:停止录像
     */
    public int onStopRecord() {
        return RtspH264Decoder.StopRecordMp4(mId);
    }

    /**
     * Runnable that the scheduler fires once per frame interval.
     */
    class MyVTask implements Runnable {

        @Override
        public void run() {
            // Locks the task instance so that calls made through this task object run one at a
            // time.
            synchronized (this) {
                onDealData();
            }
        }

    }


    /**
     * Can be set at any time; a null listener turns all state callbacks off.
     */
    public void setVideoPlayStateListener(
            VideoPlayStateListener stateLs) {
        mStateLs = stateLs;
    }

}

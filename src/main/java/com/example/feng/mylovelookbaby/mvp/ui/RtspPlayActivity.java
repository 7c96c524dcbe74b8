/*
 * Plays a stream whose URL arrives in the launching intent and, once playback is running, may
 * capture and upload a frame for the channel. onCreate takes a bright-screen wake lock, sets up
 * the GL surface and renderer, routes the player's play and stop callbacks into markPlayHandle,
 * and starts playback. On PLAY the handler hides the spinner, enables double-tap fullscreen
 * toggling and schedules a SNAP two seconds later. SNAP captures a frame only when the channel's
 * stored frame is over an hour old, uploads the file, then posts the returned address and frees
 * the capture. onDestroy cancels pending snaps, releases the wake lock and stops playback.
 */
package com.example.feng.mylovelookbaby.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.example.uilibrary.utils.ScreenUtil;
import com.symera.FrameInfo;
import com.symera.video.MyGLRenderer;
import com.symera.video.MyGLSurfaceView;
import com.symera.video.MyVideoView;
import com.symera.video.VideoPlayStateListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class RtspPlayActivity extends BaseActivity {
    @Override
    protected int setRootViewId() {
        return R.layout.activity_rtsp_play;
    }

    /**
     * Message codes for markPlayHandle; STOP is received but does nothing.
     */
    private static final int PLAY = 1;
    private static final int STOP = 2;
    private static final int SNAP = 3;

    private String path;
    private String url;
    MyGLSurfaceView surfaceView;
    MyGLRenderer myGLRenderer;
    MyVideoView myVideoView;

    private Bundle extras;
    private long startTime;
    private long endTime;
    private View titleBar;
    PowerManager.WakeLock wakeLock;
    private ProgressBar pb;
    private int controlTime;

    boolean isFullscreen = false;
    GestureDetectorCompat mDetector;
    private VideoInfo video;
    private boolean isBack;
    private int position;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isBack = false;
        PowerManager powerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
        // Keeps the screen on and bright while the video plays; the lock is released in onDestroy.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        wakeLock.acquire();
        extras = getIntent().getExtras();
        surfaceView = (MyGLSurfaceView) findViewById(R.id.surfaceView);
        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setVisibility(View.VISIBLE);
        // surfaceView must already be looked up here, because setProtrait reads its layout params.
        setProtrait();

        // The detector is created now but attached to the surface only on PLAY, so taps before
        // playback starts do not toggle fullscreen.
        mDetector = new GestureDetectorCompat(this, new GestureListener());
        myGLRenderer = new MyGLRenderer(surfaceView);
        myVideoView = new MyVideoView(this, 1, myGLRenderer, true);
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(myGLRenderer);

        video = (VideoInfo) getIntent().getSerializableExtra("video");
        // The cast unboxes to int, so an intent without a "position" extra throws
        // NullPointerException here.
        position = (Integer) getIntent().getSerializableExtra("position");
        url = (String) getIntent().getSerializableExtra("url");

        TextView title_tv = (TextView) findViewById(R.id.title_tv);
        // video must be in the intent; a missing extra makes getChannelName throw.
        title_tv.setText(video.getChannelName());
        titleBar = findViewById(R.id.rl_titlebar);

        // Play and stop events are posted to markPlayHandle, so the spinner and touch-listener
        // changes run on the handler's thread whatever thread the player calls back on.
        myVideoView.setVideoPlayStateListener(new VideoPlayStateListener() {
            @Override
            public void onInit(FrameInfo frameInfo, boolean isblockScreen) {

            }

            @Override
            public void onReadyToReceive(boolean isblockScreen) {

            }

            @Override
            public void onMapping(boolean isblockScreen) {

            }

            @Override
            public void onPlay(boolean isblockScreen) {
                markPlayHandle.sendEmptyMessage(PLAY);
            }

            @Override
            public void onStop(boolean isblockScreen) {
                markPlayHandle.sendEmptyMessage(STOP);
            }
        });
        myVideoView.onPlay(url);
    }

    /**
     * Created during field initialisation with no explicit Looper, so it binds to the thread that
     * builds the activity.
     */
    Handler markPlayHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PLAY:

                    pb.setVisibility(View.GONE);

                    // Frame capture is delayed 2000 ms after playback starts; onDestroy removes
                    // any SNAP still pending.
                    markPlayHandle.sendEmptyMessageDelayed(SNAP, 2000);

                    if (surfaceView != null && mDetector != null) {
                        surfaceView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                return mDetector.onTouchEvent(motionEvent);
                            }
                        });
                    }
                    break;
                case STOP:
                    break;
                case SNAP:
                    test();
                    break;
            }
        }
    };

    private void setLandscape() {
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        ScreenWidth = ScreenUtil.getScreenWidth(this);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(layoutParams);
    }

    private void setProtrait() {
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        ScreenWidth = ScreenUtil.getScreenWidth(this);
        layoutParams.width = ScreenWidth;
        // Portrait keeps a 4:3 box across the full width, e.g. a 1080 px wide screen gives 1080 ×
        // 810.
        layoutParams.height = ScreenWidth * 3 / 4;
        surfaceView.setLayoutParams(layoutParams);
    }


    /**
     * Last measured screen width, refreshed on every orientation layout.
     */
    private int ScreenWidth;

    //设置全屏
    private void setFullScreen(boolean fullScreen) {
        // isFullscreen records the current mode so a double tap knows which way to switch; the
        // title bar is hidden together with the status bar.
        if (fullScreen) {
            isFullscreen = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            titleBar.setVisibility(View.GONE);
        } else {
            isFullscreen = false;
            titleBar.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
    }

    private void test() {
        // 1000 * 60 * 60 = 3,600,000 ms, one hour: a stored frame time 30 minutes old skips the
        // capture, while one 61 minutes old takes a new one.
        if (video != null && System.currentTimeMillis() - video.getFrameAddressTime() > 1000 * 60 * 60) {
            try {
                // The capture is written under a "snapshot" folder on external storage, and the
                // returned object is used as the saved file's path.
                String url = (String) myVideoView.OnCapture(this,
                        Environment.getExternalStorageDirectory() + File.separator + "snapshot", 0);
                // A null or empty path means nothing was captured, so there is no upload.
                if (!TextUtils.isEmpty(url)) {
                    uploadImage(url);
                }
            } catch (Exception ex) {
            }
        }

    }

    //上传图片
    private void uploadImage(final String fileUrl) {
        ((PostRequest) OkGo.post("http://203.0.113.10:9012/macs_kindy/api/video/channelImage")
                .params("channel", new File(fileUrl)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The upload reply is taken as the image address; only a non-empty reply
                        // goes on to be recorded.
                        if (!MyCommonUtil.isEmpty(s))
                            uploadScreenshot(s, video);
                    }
                });
    }

    public void uploadScreenshot(String address, VideoInfo videoInfo) {
        // With no network connection the address is silently not recorded and the capture is not
        // released.
        if (NetUtil.isConnected(this)) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("requestCode", "ADD_CHANNEL_IMAGES");
                obj.put("channelId", videoInfo.getChannelId());
                obj.put("address", address);
            } catch (Exception e) {
                LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]" + e);
            }

            ((PostRequest) OkGo.post()
                    .tag(getViewTag())
                    .upJson(obj))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The captured picture is released only after the address has been
                            // recorded successfully.
                            myVideoView.releasePic();
                            LogUtil.e("VideoPlayPresenter.java", "onSuccess(行数：221)-->>[s, call, response]增加成功 ");
                        }

                    });
        }

    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is read from the current resources; any orientation other than landscape or
        // portrait leaves the surface size unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setProtrait();
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        // The on-screen back button and the back key both leave through finishActivity.
        finishActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * A double tap flips between fullscreen and normal mode and returns true to consume the
     * gesture.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (isFullscreen) {
                setFullScreen(false);
            } else {
                setFullScreen(true);
            }
            return true;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        isBack = true;


    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Pending SNAP messages are removed first so a capture cannot start after the player has
        // been stopped.
        markPlayHandle.removeMessages(SNAP);
        try {
            // The wake lock is released and playback stopped before the base class tears down the
            // activity.
            if (wakeLock != null) {
                wakeLock.release();
            }
            myVideoView.onStop();
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling with finishActivity, the same path as the back
        // button.
        finishActivity();
    }

}

/*
 * Plays a video stream in a VlcVideoView in one of two modes chosen in initData from the intent
 * extras. A non-empty "path" extra plays that address with the player filling the screen and the
 * list hidden. Otherwise a non-empty "url" extra is played while the school's device list is
 * fetched below it. Tapping a list item sends a PLAY_VIDEO request and passes the returned address
 * to startPlay. The `video` field holds the current selection and is shared by list highlighting,
 * replay in onResume and screenshot upload; onStop sets isResumeAgain so that onResume restarts
 * playback. MediaControl turns player events into status text in infoTv and schedules screenshot
 * uploads.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerVideoPlayComponent;
import com.example.feng.mylovelookbaby.inject.module.VideoPlayModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.adapter.VideoPlayListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.example.uilibrary.utils.ScreenUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;
import org.videolan.vlc.VlcVideoView;
import org.videolan.vlc.listener.MediaListenerEvent;

/**
 * Views are filled by ButterKnife.bind in onCreate and the presenter by Dagger in setupInjector;
 * the other fields carry intent extras and the current selection.
 */
public class VideoPlayActivity extends BaseActivity {
    /**
     * Set to null in onDestroy, so the delayed and network callbacks below check it before use.
     */
    @BindView(R.id.player)
    VlcVideoView vlcVideoPlayer;
    @BindView(R.id.info)
    TextView infoTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.rl_title)
    RelativeLayout rltitle;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;

    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    @BindView(R.id.rl_list)
    RelativeLayout rlList;

    private int screenHeight;
    private int ScreenWidth;
    private PreferencesUtil preferencesUtil;


    private User user;
    /**
     * A non-empty value selects single-video mode; setLandscape, setProtrait and onResume test it
     * again to pick their branch.
     */
    private String path;

    /**
     * First stream address for list mode, played before any list item is chosen.
     */
    private String url;
    private FRefreshManager fRefreshManager;
    private VideoPlayListAdapter adapter;

    private String classId;

    private PowerManager.WakeLock wakeLock;
    private int controlTime;

    private long startTime;
    private long endTime;
    private ArrayList<VideoInfo> datas;

    /**
     * Current selection: starts as the "video" extra and is replaced on item click. It is matched
     * by id when the list loads, replayed in onResume and sent with screenshots.
     */
    private VideoInfo video;
    private int position;

    /**
     * Only used by the delayed screenshot task to upload the captured frame.
     */
    @Inject
    VideoPlayContract.Presenter presenter;

    @Override
    protected void initData() {
        // All three extras are read in one try block, so a failure on one skips the rest. For
        // example, a missing "position" makes the Integer unboxing throw, which leaves url null,
        // and list mode then finishes the activity.
        try {
            video = (VideoInfo) getIntent().getSerializableExtra("video");
            position = (Integer) getIntent().getSerializableExtra("position");
            url = (String) getIntent().getSerializableExtra("url");
        } catch (Exception e) {
            LogUtil.e("VideoPlayActivity.java", "initData(行数：60)-->>[]" + e);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕亮
        user = PreferencesUtil.getUser();


        path = getIntent().getStringExtra("path");
        String name = getIntent().getStringExtra("name");
        // Registered before either startPlay call below, so loading and buffering events from the
        // first play reach MediaControl.
        vlcVideoPlayer.setMediaListenerEvent(new MediaControl());

        // Path mode: the list area is removed and the player container stretched to fill its
        // parent.
        if (!TextUtils.isEmpty(path)) {
            titleTv.setText(name);
            rlList.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = rlPlayer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rlPlayer.setLayoutParams(layoutParams);
            vlcVideoPlayer.startPlay(path);
        } else {
            // Neither a path nor a url gives nothing to play, so the activity closes.
            if (MyCommonUtil.isEmpty(url)) {
                finishActivity();
            } else {
                adapter = new VideoPlayListAdapter(this);
                adapter.setOnItemClick(new VideoPlayListAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(VideoInfo videoInfo, int position) {
                        if (videoInfo != null) {
                            getPlayUrl(videoInfo);
                            video = videoInfo;
                        }
                    }
                });
                // A pull-to-refresh repeats getVideoList; the empty view is disabled, so an empty
                // result just leaves the list as it was.
                fRefreshManager = new FRefreshManager(Fapp.application, adapter, frefreshLayout)
                        .spaceDecoration(2)
                        .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                        .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                getVideoList();
                            }
                        })
                        .setIsShowEmptyEnable(false)
                        .build();
                // The title comes from the "video" extra, so list mode expects that extra to be
                // present alongside url.
                titleTv.setText(MyCommonUtil.getTextString(video.getChannelName()));
                vlcVideoPlayer.startPlay(url);
                getVideoList();
            }
        }
    }

    /**
     * Without a network connection only a toast is shown and no request is sent.
     */
    private void getVideoList() {
        if (NetUtil.isConnected(this)) {
            JSONObject param = new JSONObject();
            try {
                param.put("requestCode", "GET_DEVICES_BY_SCHOOL_ID");
                param.put("schoolId", user.getSchoolId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getData(行数：83)-->>[schoolName]" + e);
            }

            ((PostRequest) OkGo.post().upJson(param))
                    .execute(new MyCallback<List<VideoInfo>>() {
                        @Override
                        public void onSuccess(List<VideoInfo> list, Call call, Response response) {
                            try {
                                // A null or empty list keeps the adapter's current data. Otherwise
                                // the first item whose id equals video's id is marked selected.
                                // For example, video id 7 and list ids [3, 7, 9] select the second
                                // item.
                                if (list != null && list.size() > 0) {
                                    if (video != null) {
                                        int size = list.size();
                                        for (int i = 0; i < size; i++) {
                                            VideoInfo videoInfo = list.get(i);
                                            if (videoInfo.getId() == video.getId()) {
                                                videoInfo.setSelected(true);
                                                break;
                                            }
                                        }
                                    }
                                    adapter.setNewData(list);
                                }
                                // Called whether or not data arrived, so the refresh indicator
                                // stops either way.
                                fRefreshManager.refreshComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onMyError(int errorCode, String message) {
                            // Errors stop the refresh indicator and show the server's message.
                            fRefreshManager.refreshComplete();
                            showShortToast(message);
                        }
                    });
        } else {
            showShortToast(R.string.error_net);
        }
    }


    @Override
    protected void setupInjector() {
        // Builds the component with a module holding this activity and injects the presenter
        // field.
        DaggerVideoPlayComponent.builder().videoPlayModule(new VideoPlayModule(this)).build().inject(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        // Only back_btn is wired to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            default:

                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
        // Applied after finishActivity so that the closing uses the fade animations.
        overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click; the view fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the player and clears the field, so later network responses and the delayed
        // screenshot task skip it.
        if (vlcVideoPlayer != null) {
            vlcVideoPlayer.onDestory();
            vlcVideoPlayer = null;
        }
        super.onDestroy();
    }


    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_play;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Marks that the player was stopped, so the next onResume starts playback again.
        isResumeAgain = true;
        vlcVideoPlayer.onStop();
    }

    /**
     * 显示为横屏的模式
     */
    private void setLandscape() {
        // Path mode already fills the screen, so only the title bar is hidden; list mode also
        // stretches the player and hides the list.
        if (!TextUtils.isEmpty(path)) {
            rltitle.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = rlPlayer.getLayoutParams();
            ScreenWidth = ScreenUtil.getScreenWidth(this);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rlPlayer.setLayoutParams(layoutParams);
            frefreshLayout.setVisibility(View.GONE);
            rltitle.setVisibility(View.GONE);
        }
    }

    /**
     * 显示为竖屏的模式
     */
    private void setProtrait() {
        // List mode sizes the player to the screen width with a 4:3 box. For example, a width of
        // 1080 gives a height of 1080 * 3 / 4 = 810.
        if (!TextUtils.isEmpty(path)) {
            rltitle.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams = rlPlayer.getLayoutParams();
            ScreenWidth = ScreenUtil.getScreenWidth(this);
            layoutParams.width = ScreenWidth;
            layoutParams.height = ScreenWidth * 3 / 4;
            rlPlayer.setLayoutParams(layoutParams);
            frefreshLayout.setVisibility(View.VISIBLE);
            rltitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the current configuration; orientations other than landscape and portrait leave
        // the layout unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setProtrait();
        }
    }
    /**
     * Starts false, so the first onResume after initData does not start playback a second time.
     */
    boolean isResumeAgain = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Path mode replays the same path. List mode asks the server again for the current video's
        // address, then clears the flag so only one restart happens per stop.
        if (isResumeAgain) {
            if (!TextUtils.isEmpty(path)) {
                vlcVideoPlayer.startPlay(path);
            } else {
                getPlayUrl(video);
            }
            isResumeAgain = false;
        }
    }

    /**
     * Builds a PLAY_VIDEO request from the item's channelId and serviceCode and posts it. The
     * response string is handed directly to startPlay.
     */
    public void getPlayUrl(VideoInfo videoInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put("requestCode", "PLAY_VIDEO");
            params.put("channelId", videoInfo.getChannelId());
            params.put("playType", 1);
            params.put("serviceCode", videoInfo.getServiceCode());
            params.put("type", 0);
        } catch (Exception e) {
            LogUtil.e("ClassVideoPresenter.java", "getPlayUrl(行数：98)-->>[videoInfo, position]" + e);
        }
        ((PostRequest) OkGo.post().upJson(params)).execute(new MyCallback<String>() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The activity may be destroyed before the response arrives, which leaves the
                // field null.
                if (vlcVideoPlayer != null) {
                    vlcVideoPlayer.startPlay(s);
                }
            }

            // Failures are ignored, so the current stream and status text stay as they are.
            @Override
            public void onMyError(int errorCode, String message) {

            }
        });
    }

    /**
     * 播放器监控
     */
    public class MediaControl implements MediaController.MediaPlayerControl, MediaListenerEvent {
        /**
         * Gates the delayed screenshot: set true by start and by the start of init, set false by
         * stop and error events. A capture scheduled before a failure is therefore skipped.
         */
        boolean isShotEnabled = true;

        @Override
        public void start() {
            isShotEnabled = true;
            vlcVideoPlayer.start();
        }

        @Override
        public void pause() {
            vlcVideoPlayer.pause();

        }

        @Override
        public int getDuration() {
            // The player's long value is narrowed to int as MediaPlayerControl requires.
            return (int) vlcVideoPlayer.getDuration();

        }

        @Override
        public int getCurrentPosition() {
            return (int) vlcVideoPlayer.getCurrentPosition();

        }

        @Override
        public void seekTo(int i) {
            vlcVideoPlayer.seekTo(i);

        }

        @Override
        public boolean isPlaying() {
            return vlcVideoPlayer.isPlaying();

        }

        @Override
        public int getBufferPercentage() {
            return vlcVideoPlayer.getBufferPercentage();

        }

        @Override
        public boolean canPause() {
            // Pausing is reported as possible only once the player says it is prepared.
            return vlcVideoPlayer.isPrepare();

        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            return 0;
        }

        /**
         * 缓冲事件
         *
         * @param bufferPercent 缓冲进度
         * @param isPlaying     true 展示  false 缓冲完成后调用
         */
        @Override
        public void eventBuffing(float bufferPercent, boolean isPlaying) {
            // While buffering, the percentage is truncated, so 45.7 is shown as 45%.
            if (isPlaying) {
                infoTv.setVisibility(View.VISIBLE);
                infoTv.setText("缓冲" + (int) bufferPercent + "%");
            } else {
                infoTv.setText("播放中");
                infoTv.setVisibility(View.GONE);
                try {
                    // 截图超过一小时未更新时，延迟截取当前画面并上传
                    if (vlcVideoPlayer != null && video != null && video.getFrameAddressTime() < (System.currentTimeMillis() - 60 * 1000 * 60)) {
                        // After 7000 ms the flag, player, presenter and video are checked again,
                        // since a stop, error or destroy may have happened in between.
                        vlcVideoPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (isShotEnabled && vlcVideoPlayer != null && presenter != null && video != null) {
                                        // The view's drawing-cache setting is saved, enabled to
                                        // build the cache, and restored after getBitmap, so the
                                        // view's own setting is left unchanged.
                                        boolean drawingCacheEnabled = vlcVideoPlayer.isDrawingCacheEnabled();
                                        vlcVideoPlayer.setDrawingCacheEnabled(true);
                                        vlcVideoPlayer.buildDrawingCache();
                                        Bitmap bitmap = vlcVideoPlayer.getBitmap();
                                        vlcVideoPlayer.setDrawingCacheEnabled(drawingCacheEnabled);
                                        presenter.uploadScreenshot(bitmap, video);
                                    }
                                } catch (Exception e) {
                                    LogUtil.e("MediaControl.java", "run(行数：160)-->>[]" + e);
                                }
                            }
                        }, 7000);
                    }
                } catch (Exception e) {
                    LogUtil.e("MediaControl.java", "eventPlay(行数：147)-->>[isPlaying]" + e);
                }
            }
        }

        /**
         * 播放状态
         *
         * @param playIng true 播放  false 暂停
         */
        @Override
        public void eventPlay(boolean playIng) {


        }

        /**
         * 初始化事件
         *
         * @param init true 正在初始化 false 初始化完毕
         */
        @Override
        public void eventPlayInit(boolean init) {
            // Only the start of initialisation is handled; the "loading" text stays until
            // buffering ends or a stop or error replaces it.
            if (init) {
                infoTv.setVisibility(View.VISIBLE);
                infoTv.setText("加载中");
                isShotEnabled = true;
            }
        }

        /**
         * 停止事件
         *
         * @param finishPlayer true 显示播放错误  false 显示播放结束
         */
        @Override
        public void eventStop(boolean finishPlayer) {
            // finishPlayer picks the error or the end text, and further screenshots are blocked.
            infoTv.setVisibility(View.VISIBLE);
            infoTv.setText(finishPlayer ? "播放错误" : "播放结束");
            isShotEnabled = false;
        }

        /**
         * 出错事件
         *
         * @param errorCode   错误code - 1 视频解析错误 - 2 播放结束
         * @param videoError  true 是播放失败  false 不是播放失败
         */
        @Override
        public void eventError(int errorCode, boolean videoError) {
            // Screenshots are blocked for every code, but only codes 1 and 2 change the text.
            isShotEnabled = false;
            switch (errorCode) {
                case 1:
                    infoTv.setVisibility(View.VISIBLE);
                    infoTv.setText("无法解析视频，请重试");
                    break;
                case 2:
                    infoTv.setVisibility(View.VISIBLE);
                    infoTv.setText("播放结束");
                    break;
            }
        }
    }
}

/*
 * Plays a video stream in a VLC view and overlays it with scrolling comment danmaku, while a
 * presenter handles loading comments, likes, new comments and the watch count. initData reads the
 * VideoInfo and position extras, then asks the presenter for data, takes a wake lock, sets up the
 * danmaku view and starts playback. The presenter reports back through refreshSuccess,
 * loadMoreSuccess, pointSuccess and commentSuccess. A main-thread Handler drives two timed jobs:
 * UPDATE_CODE emits one comment per tick from commentList, and HIDE_CODE hides the controller bar.
 * onDestroy cancels both messages, nulls the handler, releases the wake lock and releases the
 * danmaku view.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerVideoGroundPlayComponent;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayContract;
import com.example.feng.mylovelookbaby.mvp.model.CommentInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.other.BiliDanmukuParser;
import com.example.feng.mylovelookbaby.support.other.MediaControl;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.zero.cdownload.CDownload;
import com.zero.cdownload.listener.CDownloadListener;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.videolan.vlc.VlcVideoView;

public class VideoGroundPlayActivity extends BaseActivity implements VideoGroundPlayContract.View {

    @Inject
    VideoGroundPlayContract.Presenter presenter;

    @BindView(R.id.player)
    VlcVideoView vlcVideoPlayer;

    private MediaControl mediaControl;

    @BindView(R.id.info)
    TextView infoTv;

    @BindView(R.id.back_btn)
    ImageView backBtn;

    private PowerManager.WakeLock wakeLock;

    @BindView(R.id.point_number_tv)
    TextView pointNumberTv;

    @BindView(R.id.point_btn)
    ImageView pointBtn;

    @BindView(R.id.comment_edit)
    EditText commentEdit;

    @BindView(R.id.send_btn)
    ImageView sendBtn;

    @BindView(R.id.media_controller_layout)
    LinearLayout mediaControllerLayout;

    @BindView(R.id.danmaku)
    DanmakuView danmakuView;

    @BindView(R.id.danmu_control_btn)
    ImageView danmuControlBtn;

    @BindView(R.id.download_control_btn)
    ImageView download_control_btn;

    /**
     * Index of the video in the caller's list, read from the intent and passed back to the
     * presenter on every action.
     */
    private int position;

    private VideoInfo video;

    /**
     * Index of the next comment the UPDATE_CODE tick will emit; it is wrapped back to 0 when it
     * reaches the end of commentList.
     */
    private int curItem = 0;

    /**
     * Comments cycled as danmaku; replaced by refreshSuccess, extended by loadMoreSuccess and
     * appended to by commentSuccess.
     */
    private List<CommentInfo> commentList = new ArrayList<>();

    Random random;

    private DanmakuContext context;

    private BaseDanmakuParser parser;

    /**
     * Five ARGB text colours for cycled danmaku; its length must stay in step with the bound
     * passed to random.nextInt.
     */
    int[] colorArray = {0xfffffffF, 0xff00ff00, 0xffffff00, 0xffff0000, 0xff0000ff};

    private static final int UPDATE_CODE = 2000;

    private static final int HIDE_CODE = 2001;

    /**
     * Delay in milliseconds used for two things: auto-hiding the controller bar, and the pause
     * after a full pass through commentList.
     */
    private static final int PERIOD = 10000;

    /**
     * Base tick in milliseconds; the real tick is max(200, ONE_SECOND - 10 * commentList.size()).
     */
    private static final int ONE_SECOND = 1000;

    @Override
    protected void setupInjector() {
        DaggerVideoGroundPlayComponent
                .builder()
                .videoGroundPlayModule(new VideoGroundPlayModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_ground_play;
    }

    @Override
    protected void initData() {
        try {
            download_control_btn.setVisibility(View.GONE);
            random = new Random(System.currentTimeMillis());
            // The extras are read inside the try, so a failed cast only logs the error. video and
            // position then keep their defaults.
            video = (VideoInfo) getIntent().getSerializableExtra("video");
            position = (Integer) getIntent().getSerializableExtra("position");
        } catch (Exception e) {
            LogUtil.e("VideoGroundPlayActivity.java", "initData(行数：44)-->>[]" + e);
        }
        // Comments that arrive with the VideoInfo seed the danmaku cycle before the presenter's
        // first refresh replaces them.
        if (!MyCommonUtil.isEmpty(video.getVideoComments())){
            commentList = video.getVideoComments();
        }
        presenter.initData();
        presenter.getData(true, video);
        // The screen-bright wake lock keeps the display on during playback; onDestroy releases it
        // if it is still held.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        wakeLock.acquire();
        pointNumberTv.setText("点赞数：" + MyCommonUtil.getTextString("" + video.getPointsNumber()));
        // MediaControl is given both the player and the info TextView and is registered as the
        // player's media event listener. onViewClick later reads its controller.
        mediaControl = (new MediaControl(vlcVideoPlayer, infoTv));
        vlcVideoPlayer.setMediaListenerEvent(mediaControl);
        // Must run before the handler messages below, because the first UPDATE_CODE tick uses the
        // DanmakuContext that initDanmaku creates.
        initDanmaku();
        vlcVideoPlayer.startPlay("http://203.0.113.13:9012/macs_kindy/video/" + video.getAddress());
        presenter.addWatchClick(video, position);
        // The first comment tick comes after one second, and the controller bar auto-hides after
        // PERIOD unless a click restarts that timer.
        myHnadler.sendEmptyMessageDelayed(UPDATE_CODE, ONE_SECOND);
        myHnadler.sendEmptyMessageDelayed(HIDE_CODE, PERIOD);
        //每隔3分钟重新请求一次视频数据
        Observable.interval(3, TimeUnit.MINUTES)
                .compose(RxLifecycle.bind(this).withObservable())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        presenter.getData(false, video);
                    }
                });
    }

    @OnClick({2131296634, 2131296384, 2131296301, 2131296636, 2131296729, 2131296385, 2131296413})
    public void onViewClicked(View view) {
        hideKeyboard(view);
        try {
            // While the controller bar is visible, any click restarts its PERIOD countdown so it
            // does not vanish while it is in use.
            if (mediaControllerLayout.getVisibility() == View.VISIBLE) {
                myHnadler.removeMessages(HIDE_CODE);
                myHnadler.sendEmptyMessageDelayed(HIDE_CODE, PERIOD);
            }
        } catch (Exception e) {
            LogUtil.e("VideoGroundPlayActivity.java", "onViewClicked(行数：213)-->>[view]" + e);
        }
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.point_btn:
                presenter.pointClick(video, position);
                break;
            case R.id.send_btn:
                // An empty field returns before the presenter is called. Otherwise the text is
                // copied and the field is cleared before commentClick, so the danmaku appears only
                // when commentSuccess comes back.
                if (MyCommonUtil.isEmpty(commentEdit)) {
                    return;
                }
                String content = MyCommonUtil.getTextString(commentEdit);
                commentEdit.setText("");
                presenter.commentClick(content, video, position);
                break;
            case R.id.danmu_control_btn:
                // Toggles the overlay and swaps the button icon to match. It then forces a fresh
                // comment load, whose refreshSuccess restarts the tick chain.
                if (danmakuView.isShown()) {
                    danmakuView.hide();
                    danmuControlBtn.setImageResource(R.mipmap.ic_danmu_yes);
                } else {
                    danmakuView.show();
                    danmuControlBtn.setImageResource(R.mipmap.ic_danmu_no);
                }
                presenter.getData(true, video);
                break;
            default:
                break;
        }
    }

    private void DownLoad(VideoInfo video) {
        showShortToast("88888888");
        String url = "http://203.0.113.13:9012/macs_kindy/api/square/downLoadVideoForPhone?videoId=" + video.getId();
        Log.e("333", "DownLoad: url  " + url);
        showShortToast("url : " + video.getId());
        // The listener is registered with create before start is called for the same URL. Each
        // callback only logs and shows a toast, and onProgress toasts on every progress report.
        CDownload.getInstance().create(url, new CDownloadListener() {

            @Override
            public void onPreStart() {
                Log.e("111", "onPreStart");
                showShortToast("开始下载");
            }

            @Override
            public void onProgress(long maxSize, long currentSize) {
                Log.e("111", "in onProgress maxSIze:" + maxSize + ";currentSize:" + currentSize);
                showShortToast("正在下载   " + currentSize);
            }

            @Override
            public void onComplete(String localFilePath) {
                Log.e("111", "onComplete localFilePath:" + localFilePath);
                showShortToast("下载完成" + localFilePath);
            }

            @Override
            public void onError(String fail) {
                Log.e("Anon", "onError");
                showShortToast("下载出错");
            }

            @Override
            public void onCancel() {
                Log.e("Anon", "onCancel");
                showShortToast("下载取消");
            }
        });
        CDownload.getInstance().start(url);
    }

    private void initDanmaku() {
// 设置最大行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Scrolling danmaku are capped at 10 rows; overlap prevention below is turned on for both
        // scrolling and top-fixed types.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 10); // 滚动弹幕最大显示10行
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // A null stream yields an empty parser, so every danmaku shown is added at runtime through
        // addDanmaku.
        parser = createParser(null);

        context = DanmakuContext.create();
        context.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);

        if (danmakuView != null) {
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                    //弹幕已经显示的回调
                }

                // Playback of the danmaku layer starts only once the view reports it is prepared
                // after prepare(parser, context).
                @Override
                public void prepared() {
                    danmakuView.start();
                }
            });
            danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
                    BaseDanmaku latest = danmakus.last();
                    if (null != latest) {
                        Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    if (mediaControllerLayout.getVisibility() == View.GONE) {
                        mediaControllerLayout.setVisibility(View.VISIBLE);
                        mediaControl.getController().show();
                    } else {
                        hideKeyboard(danmakuView);
                        mediaControllerLayout.setVisibility(View.GONE);
                        mediaControl.getController().hide();
                    }
                    return false;
                }
            });
            danmakuView.prepare(parser, context);
            danmakuView.showFPS(false);
            danmakuView.enableDanmakuDrawingCache(true);
            danmakuView.show();

            danmuControlBtn.setImageResource(R.mipmap.ic_danmu_no);
        }
    }


    @Override
    public void onBackPressed() {
        // The fade transition is applied after finishActivity, so it animates this exit.
        finishActivity();
        overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
    }

    @Override
    public void refreshSuccess(List<CommentInfo> commentDtos) {
        // An empty result keeps the current list. A shorter list clamps curItem to 0 so the next
        // tick cannot index past the end. Example: curItem 7 with 5 new items resets to 0.
        if (!MyCommonUtil.isEmpty(commentDtos)) {
            commentList = commentDtos;
            if (curItem >= commentList.size()) {
                curItem = 0;
            }
        }
        // The handler is null after onDestroy, so late presenter callbacks skip scheduling.
        // Removing the pending tick first keeps a single tick chain; this also restarts a chain
        // that stopped while the list was empty.
        if (myHnadler != null) {
            myHnadler.removeMessages(UPDATE_CODE);
            // Example delay: 30 comments gives 1000 - 300 = 700 ms; 80 or more comments bottom out
            // at the 200 ms floor.
            myHnadler.sendEmptyMessageDelayed(UPDATE_CODE, (ONE_SECOND - commentList.size() * 10) < 200 ? 200 : (ONE_SECOND - commentList.size() * 10));
        }
    }

    @Override
    public void refreshFaild(String msg) {

    }

    @Override
    public void loadMoreSuccess(List<CommentInfo> commentDtos) {
        if (!MyCommonUtil.isEmpty(commentDtos)) {
            // Appends rather than replaces, so curItem stays valid. The tick is rescheduled only
            // when something was added.
            commentList.addAll(commentDtos);
            if (myHnadler != null) {
                myHnadler.removeMessages(UPDATE_CODE);
                myHnadler.sendEmptyMessageDelayed(UPDATE_CODE, (ONE_SECOND - commentList.size() * 10) < 200 ? 200 : (ONE_SECOND - commentList.size() * 10));
            }
        }
    }

    @Override
    public void loadMoreFaild(String msg) {

    }

    @Override
    public void pointSuccess(VideoInfo videoInfo, int position) {
        try {
            // Only the local count is bumped by one; the videoInfo and position arguments are not
            // read here.
            video.setPointsNumber(video.getPointsNumber() + 1);
            pointNumberTv.setText("点赞数：" + MyCommonUtil.getTextString("" + video.getPointsNumber()));
        } catch (Exception e) {
            LogUtil.e("VideoGroundPlayActivity.java", "pointSuccess(行数：416)-->>[videoInfo, position]" + e);
        }
    }

    @Override
    public void commentSuccess(String comment, VideoInfo videoInfo, int position) {
        try {
            // Own comments are top-fixed with priority 1, appear 1200 ms ahead of the view's
            // clock, and are red. Text longer than 5 characters gets size 25, otherwise 30.
            BaseDanmaku danmaku = context.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_FIX_TOP);
            if (danmaku == null || danmakuView == null) {
                return;
            }
            danmaku.text = comment;
            danmaku.padding = 5;
            danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
            danmaku.isLive = false;
            danmaku.setTime(danmakuView.getCurrentTime() + 1200);
            danmaku.textSize = danmaku.text.length() > 5 ? 25 * (1) : 30 * (1);
            danmaku.textColor = 0xffff0000;
            danmaku.textShadowColor = 0xffffffff;
            danmaku.borderColor = 0xffff0000;
            danmakuView.addDanmaku(danmaku);
            // The new comment also joins commentList, so it comes back in later scrolling passes.
            commentList.add(new CommentInfo(comment));
        } catch (Exception e) {
            LogUtil.e("VideoGroundPlayActivity.java", "commentSuccess(行数：360)-->>[videoInfo, position]" + e);
        }
    }

    /*
    弹幕解析器的封装
     */
    private BaseDanmakuParser createParser(InputStream stream) {
        // With no stream there is nothing to parse, so the returned parser yields an empty
        // Danmakus.
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }
        // A Bili-format loader reads the stream. On IllegalDataException the trace is printed and
        // parsing still goes on with whatever data source the loader holds.
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        IDataSource<?> dataSource = loader.getDataSource();
        parser.load(dataSource);
        return parser;
    }


    /**
     * Anonymous Handler created on the activity's thread; every message it handles touches views,
     * and onDestroy clears its pending messages.
     */
    Handler myHnadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == UPDATE_CODE) {
                    // When the list is empty no tick is scheduled, so the chain stops until
                    // refreshSuccess or loadMoreSuccess restarts it.
                    if (!MyCommonUtil.isEmpty(commentList)) {
                        BaseDanmaku danmaku = context.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                        if (danmaku != null) {
                            danmaku.text = MyCommonUtil.getTextString(commentList.get(curItem).getContent());
                            danmaku.padding = 5;
                            danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
                            danmaku.isLive = false;
                            // Scrolling comments start 1300 ms ahead of the view's clock, get size
                            // 25 above 5 characters and 35 otherwise, and use a random colour from
                            // colorArray.
                            danmaku.setTime(danmakuView.getCurrentTime() + 1300);
                            danmaku.textSize = danmaku.text.length() > 5 ? 25 * (1) : 35 * (1);
                            danmaku.textColor = colorArray[random.nextInt(5)];
                            danmakuView.addDanmaku(danmaku);
                        }
                        // curItem advances even when the factory returns null, so a failed danmaku
                        // is skipped, not retried.
                        curItem++;
                        // After the last item the cycle waits PERIOD before repeating. Example:
                        // with 3 comments, items 0, 1 and 2 go out about 970 ms apart, then there
                        // is a 10 s pause.
                        if (curItem >= commentList.size()) {
                            curItem = 0;
                            myHnadler.sendEmptyMessageDelayed(UPDATE_CODE, PERIOD);
                        } else {
                            myHnadler.sendEmptyMessageDelayed(UPDATE_CODE, (ONE_SECOND - commentList.size() * 10) < 200 ? 200 : (ONE_SECOND - commentList.size() * 10));
                        }
                    }
                } else if (msg.what == HIDE_CODE) {
                    // The controller auto-hide also dismisses the soft keyboard, which the comment
                    // field may have opened.
                    hideKeyboard(danmakuView);
                    mediaControllerLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogUtil.e("VideoGroundPlayActivity.java", "handleMessage(行数：103)-->>[msg]" + e);
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (myHnadler != null) {
            // Pending danmaku ticks and the hide message are removed before the handler is
            // dropped, so neither runs after destroy.
            myHnadler.removeMessages(UPDATE_CODE);
            myHnadler.removeMessages(HIDE_CODE);
            myHnadler = null;
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (danmakuView != null) {
            danmakuView.release();
        }
        super.onDestroy();
    }

}

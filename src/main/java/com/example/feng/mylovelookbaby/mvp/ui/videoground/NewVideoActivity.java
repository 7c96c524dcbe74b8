/*
 * Plays one live video channel and shows the other devices of the user's school in a list under
 * the player. onCreate reads the "video", "position" and "url" extras and copies the url into
 * path. An empty path only shows a toast. The "nonsupport" marker first posts a PLAY_VIDEO request
 * and plays the returned address, and any other value is played at once. Each playback path starts
 * a new Library and then a MediaPlayer attached to the VideoPlayer, and the list click and
 * onDestroy stop that pair before it is replaced or dropped. The device list comes from a
 * GET_DEVICES_BY_SCHOOL_ID request with the current channel marked as selected, and orientation
 * changes resize the player.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroto.media.MediaPlayer;
import com.garroto.media.ui.VideoPlayer;
import com.garroto.media.util.Library;
import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.adapter.VideoPlayListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.NetUtil;
import com.example.uilibrary.utils.ScreenUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NewVideoActivity extends BaseActivity {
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
    private PowerManager.WakeLock wakeLock;
    private int screenHeight;
    /**
     * Holds the raw "url" extra, which onCreate copies into path; the rest of the class reads
     * path.
     */
    private String url;


    /**
     * When a play address was given, only the title bar is hidden. The branch that stretches
     * rlPlayer to fill the window and hides the list runs only when path is empty.
     */
    private void setLandscape() {
        if (!TextUtils.isEmpty(path)) {
            rltitle.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams lp4 = rlPlayer.getLayoutParams();
            ScreenWidth = ScreenUtil.getScreenWidth(this);
            lp4.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp4.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rlPlayer.setLayoutParams(lp4);
            frefreshLayout.setVisibility(View.GONE);
            rltitle.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setLandscape: with a non-empty path only the title bar comes back. Otherwise the
     * player gets the screen width and a 4:3 height, and the list and title are shown again.
     */
    private void setProtrait() {
        if (!TextUtils.isEmpty(path)) {
            rltitle.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams lp4 = rlPlayer.getLayoutParams();
            ScreenWidth = ScreenUtil.getScreenWidth(this);
            lp4.width = ScreenWidth;
            // Integer division truncates, e.g. a width of 1081 gives 1081*3 = 3243, and 3243/4 =
            // 810.
            lp4.height = ScreenWidth * 3 / 4;
            rlPlayer.setLayoutParams(lp4);
            frefreshLayout.setVisibility(View.VISIBLE);
            rltitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reads the orientation from the current resources rather than from newConfig. Any value
        // other than landscape or portrait leaves the layout unchanged.
        super.onConfigurationChanged(newConfig);

        // 检测屏幕的方向：纵向或横向
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 当前为横屏
            setLandscape();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 当前为竖屏
            setProtrait();
        }
    }

    /**
     * Holds the channel now shown. A list click replaces it, and getVideoList uses its id to mark
     * the selected row.
     */
    private VideoInfo video;
    private User user;
    /**
     * Selects the onCreate branch: empty means no device address, "nonsupport" means the address
     * must be fetched, and anything else is played directly.
     */
    private String path;
    private long startTime;
    private long endTime;
    /**
     * Created and started before each MediaPlayer and cleaned up right after it is stopped.
     * Teardown runs only when both it and mediaPlayer are non-null.
     */
    private Library library;
    private int controlTime;
    private VideoPlayer videoPlayer;
    private MediaPlayer mediaPlayer;
    private PreferencesUtil preferencesUtil;
    private Timer timer;
    private int ScreenWidth;
    private String classId;
    private int position;
    private VideoPlayListAdapter adapter;
    private ArrayList<VideoInfo> datas;
    private FRefreshManager fRefreshManager;


    @Override
    protected void setupInjector() {

    }

    @OnClick({R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
        }
    }

    @Override
    protected int setRootViewId() {
        return R.layout.newvideoplay;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPlayer = (VideoPlayer) findViewById(R.id.vp_player);
        // All three extras are read in one try, so an exception on one skips the ones after it,
        // and the failure is only logged.
        try {
            video = (VideoInfo) getIntent().getSerializableExtra("video");
            position = (Integer) getIntent().getSerializableExtra("position");
            url = (String) getIntent().getSerializableExtra("url");
        } catch (Exception e) {
            LogUtil.e("NewVideoActivity.java", "initData(行数：" + 60 + ")-->>[]" + e);
        }
        user = PreferencesUtil.getUser();
        path = url;
        // The name is taken now and set on the title only once playback starts, including from
        // inside the asynchronous callback.
        String name = video.getChannelName();
        screenHeight = ScreenUtil.getScreenHeight(this);
        ScreenUtil.getScreenWidth(this);
        if (!TextUtils.isEmpty(path)) {
            // "nonsupport" means there is no direct address. If the server answers with the same
            // marker, it is treated as a playback error.
            if (path.equals("nonsupport")) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("requestCode", "PLAY_VIDEO");
                    jsonObject.put("channelId", video.getChannelId());
                    jsonObject.put("playType", 0);
                    jsonObject.put("serviceCode", video.getServiceCode());
                    jsonObject.put("type", 0);
                } catch (Exception e) {
                    Log.e("111", "NewvideoActivity--getPlayUrl:参数异常 -=" + e);
                }
                PostRequest request = (PostRequest) OkGo.<String>post()
                        .upJson(jsonObject);
                request.execute(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // The answer can arrive after the user has left. Returning early keeps the
                        // callback from touching views or starting a player on a finishing
                        // activity.
                        if (isFinishing()) {
                            return;
                        }
                        Log.e("111", "onSuccess: getPlayUrl=" + result);
                        // A null result, an empty result and the "nonsupport" marker all end in
                        // the same error toast and stopProgress.
                        if (result != null && !result.equals("")) {
                            if (result.equals("nonsupport")) {
                                showShortToast("播放出错,请重试");
                                stopProgress();
                            } else {
                                Log.e("111", "onSuccess: 地址：" + result);
                                stopProgress();
                                titleTv.setText(name);
                                rlList.setVisibility(View.VISIBLE);
                                ViewGroup.LayoutParams lp4 = rlPlayer.getLayoutParams();
                                rlPlayer.setLayoutParams(lp4);
                                // The Library is started before the MediaPlayer that uses it is
                                // created. Teardown elsewhere reverses this order: stop the
                                // player, then clean up the library.
                                library = new Library();
                                library.startup();
                                mediaPlayer = new MediaPlayer(NewVideoActivity.this, result);
                                videoPlayer.attachMediaPlayer(mediaPlayer);
                                videoPlayer.setScaleMode(2);
                            }
                        } else {
                            showShortToast("播放出错,请重试");
                            stopProgress();
                        }
                    }
                });
            } else {
                // Both decoder checks only log their result, and the playback code below does not
                // depend on either one.
                if (isMediaCodecList()) {
                    Log.e("111", "onCreate: 有硬解码  " + isMediaCodecList());
                } else {
                    Log.e("111", "onCreate: 没有硬解码  " + isMediaCodecList());
                }
                if (isjie()) {
                    Log.e("111", "onCreate: 有硬解码  " + isjie());
                } else {
                    Log.e("111", "onCreate: 没有硬解码  " + isjie());
                }
                Log.e("111", "onSuccess: 地址：" + path);
                stopProgress();
                titleTv.setText(name);
                rlList.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp4 = rlPlayer.getLayoutParams();
                rlPlayer.setLayoutParams(lp4);
                library = new Library();
                library.startup();
                mediaPlayer = new MediaPlayer(NewVideoActivity.this, path);
                videoPlayer.attachMediaPlayer(mediaPlayer);
                videoPlayer.setScaleMode(2);
            }
            //设备列表
            adapter = new VideoPlayListAdapter(this);
            // Stops and cleans up the current pair before switching. Only type 1 devices get a new
            // address through getPlayUrlzm; other types show an offline toast and leave the old
            // player stopped.
            adapter.setOnItemClick(new VideoPlayListAdapter.OnItemClick() {
                @Override
                public void onItemClick(VideoInfo video, int position) {
                    if (video != null) {
                        //清除播放器
                        if (mediaPlayer != null && library != null) {
                            mediaPlayer.stop();
                            library.cleanup();
                        }
                        //取出数据
                        titleTv.setText(video.getChannelName());
                        // Updates the shared field so that the next list refresh marks this
                        // channel as selected.
                        NewVideoActivity.this.video = video;
                        if (video.getType()==1){
                            getPlayUrlzm(video);
                        }else {
                            Toast.makeText(NewVideoActivity.this, "设备不在线", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // Pull-to-refresh reloads the list through getVideoList. The adapter must exist before
            // this builder runs.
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
            //获取列表
            getVideoList();

        } else {
            // Without an address no player, adapter or refresh manager is built, so the list stays
            // empty.
            stopProgress();
            Toast.makeText(this, "服务器繁忙，无设备地址，请稍后再试", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 判断手机是否具有硬解的方法
     */
    public boolean isjie() {
        // Scans the codec list file. It returns true if the first attribute of any MediaCodec
        // element starts with "OMX." but not "OMX.google.", e.g. "OMX.vendor.avc.decoder" counts
        // and "OMX.google.h264.decoder" does not.
        File file = new File("/system/etc/media_codecs.xml");
        FileInputStream in = null;
        boolean parsing = false;
        // A failure to open the file is swallowed, as is any later parse error. The result is then
        // true only if a matching codec was seen before the error.
        try {
            in = new FileInputStream(file);
        } catch (Exception e) {

        }
        if (in == null) {
            Log.i("xp", "in == null");
        } else {
            Log.i("xp", "in != null");
        }
        try {
            XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            xmlPullParser.setInput(in, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("MediaCodec".equals(nodeName)) {
                            // Takes attribute index 0, which relies on the codec name being the
                            // first attribute of the element.
                            String codecName = xmlPullParser.getAttributeValue(0);
                            Log.i("xp", codecName);
                            if (codecName.startsWith("OMX.") && !codecName.startsWith("OMX.google.")) {
                                parsing = true;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
        }
        Log.i("xp", parsing + "");
        return parsing;
    }

    /**
     * 另一种硬解的方法
     */
    public boolean isMediaCodecList() {
        // Returns true when android.media.MediaCodecList can be loaded by name. No codec is
        // queried.
        boolean parsing = true;
        try {
            Class mlistClass = Class.forName("android.media.MediaCodecList");
            Log.e("111", "isMediaCodecList:是否有硬解功能 " + mlistClass.getName());
        } catch (ClassNotFoundException e) {
            parsing = false;
            Log.e("111", "isMediaCodecList: 异常：" + e);
        }
        return parsing;
    }

    //副码流
    public void getPlayUrl(VideoInfo videoInfo) {
        // Requests the type 1 stream. If the server answers "nonsupport", it falls back to
        // getPlayUrlzm, which requests type 0 and treats a second "nonsupport" as an error, so the
        // fallback happens at most once.
        JSONObject jsonObject = new JSONObject();
        Log.v("dtc", "getPlayUrlzm:辅码流 ");
        try {
            jsonObject.put("requestCode", "PLAY_VIDEO");
            jsonObject.put("channelId", videoInfo.getChannelId());
            jsonObject.put("playType", 0);
            jsonObject.put("serviceCode", videoInfo.getServiceCode());
            jsonObject.put("type", 1);
        } catch (Exception e) {
            Log.e("111", "NewvideoActivity--getPlayUrl:参数异常 -=" + e);
        }
        PostRequest request = (PostRequest) OkGo.<String>post()
                .upJson(jsonObject);
        request.execute(new MyCallback<String>() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // Same guard as in onCreate: a finishing activity ignores the answer.
                if (isFinishing()) {
                    return;
                }
                Log.e("111", "onSuccess: getPlayUrl=" + result);
                if (result != null && !result.equals("")) {
                    if (result.equals("nonsupport")) {
                        getPlayUrlzm(videoInfo);
                    } else {
                        stopProgress();
                        // Overwrites library and mediaPlayer. The caller must already have stopped
                        // the previous pair, as the list click does, or that pair is no longer
                        // reachable for cleanup.
                        library = new Library();
                        library.startup();
                        mediaPlayer = new MediaPlayer(NewVideoActivity.this, result);
                        videoPlayer.attachMediaPlayer(mediaPlayer);
                    }
                } else {
                    showShortToast("播放出错,请重试");
                    stopProgress();
                }
            }

            @Override
            public void onMyError(int code, String msg) {
                // Request or server failures end the progress indicator and show the same toast as
                // a bad address.
                Log.e("111", "onMyError: getPlayUrl=" + msg);
                showShortToast("播放出错,请重试");
                stopProgress();
            }
        });
    }

    //主码流
    public void getPlayUrlzm(VideoInfo videoInfo) {
        // Requests the type 0 stream. It is used by list clicks and as the fallback of getPlayUrl,
        // and every outcome, success or error, ends the progress indicator.
        Log.v("dtc", "getPlayUrlzm:主码流 ");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "PLAY_VIDEO");
            jsonObject.put("channelId", videoInfo.getChannelId());
            jsonObject.put("playType", 0);
            jsonObject.put("serviceCode", videoInfo.getServiceCode());
            jsonObject.put("type", 0);
        } catch (Exception e) {
            Log.e("111", "NewvideoActivity--getPlayUrl:参数异常 -=" + e);
        }
        PostRequest request = (PostRequest) OkGo.<String>post()
                .upJson(jsonObject);
        request.execute(new MyCallback<String>() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                if (isFinishing()) {
                    return;
                }
                Log.e("111", "onSuccess: getPlayUrl=" + result);
                if (result != null && !result.equals("")) {
                    // Here "nonsupport" is final, because no further fallback is tried.
                    if (result.equals("nonsupport")) {
                        showShortToast("播放出错,请重试");
                        stopProgress();
                    } else {
                        stopProgress();
                        library = new Library();
                        library.startup();
                        mediaPlayer = new MediaPlayer(NewVideoActivity.this, result);
                        videoPlayer.attachMediaPlayer(mediaPlayer);
                    }
                } else {
                    showShortToast("播放出错,请重试");
                    stopProgress();
                }
            }

            @Override
            public void onMyError(int code, String msg) {
                Log.e("111", "onMyError: getPlayUrl=" + msg);
                showShortToast("播放出错,请重试");
                stopProgress();
            }
        });
    }

    private void getVideoList() {
        // Posts the school id of the stored user and loads the returned devices into the adapter.
        // Offline, it only shows the network error toast.
        if (NetUtil.isConnected(this)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("requestCode", "GET_DEVICES_BY_SCHOOL_ID");
                jsonObject.put("schoolId", user.getSchoolId());
            } catch (Exception e) {
                Log.e("111", "NewvideoActivity--getVideoList:参数异常 -=" + e);
            }
            PostRequest request = (PostRequest) OkGo.<List<VideoInfo>>post()
                    .upJson(jsonObject);
            request.execute(new MyCallback<List<VideoInfo>>() {
                @Override
                public void onSuccess(List<VideoInfo> result, Call call, Response response) {
                    try {
                        //成功
                        if (result != null && result.size() > 0) {
                            // Marks at most the first row whose id matches the current channel,
                            // e.g. if video has id 7, the row with id 7 is flagged and the loop
                            // stops.
                            if (video != null) {
                                int size = result.size();
                                for (int i = 0; i < size; i++) {
                                    VideoInfo videoInfo = result.get(i);
                                    if (videoInfo.getId() == video.getId()) {
                                        videoInfo.setSelected(true);
                                        break;
                                    }
                                }
                            }
                            adapter.setNewData(result);
                        }
                        fRefreshManager.refreshComplete();
                    } catch (Exception e) {
                        Log.e("111", "NewvideoActivity--getVideoList:结果异常 -=" + e);
                    }
                }

                @Override
                public void onMyError(int errorCode, String message) {
                    // Ends the refresh animation before the toast so that a failed load does not
                    // leave the list spinning.
                    fRefreshManager.refreshComplete();
                    showShortToast(message);
                }
            });
        } else {
            showShortToast(R.string.error_net);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the player before cleaning up the library, in the same order as the list click. It
        // is skipped when nothing was started, e.g. when path was empty.
        if (mediaPlayer != null && library != null) {
            mediaPlayer.stop();
            library.cleanup();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }
}

/*
 * Plays back a camera recording for a chosen time window and lets the user publish a named, typed
 * clip from it. On start, initData reads the video info and window bounds from the Intent and
 * issues two POST requests: one for the type list, which becomes the sheet buttons, and one for
 * the replay stream URL, which is played after a 5 s delay. MediaControl relays player events to
 * the info label and may schedule a snapshot once buffering ends. The time pickers and confirm
 * button limit the clip to between 1 s and 30 min before upload sends a LABEL request, then
 * returns to MainActivity.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoTypeInfo;
import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.dialog.PromptButton;
import com.example.uilibrary.dialog.PromptButtonListener;
import com.example.uilibrary.dialog.PromptDialog;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.vlc.VlcVideoView;
import org.videolan.vlc.listener.MediaListenerEvent;

/**
 * 通过选中的视频信息和时间段信息,进行录像回放播放
 */
public class VideoReplayDetailActivity extends BaseActivity {


    @BindView(R.id.player)
    VlcVideoView player;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cut_time)
    TextView tvCutTime;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.stop_time_tv)
    TextView stopTimeTv;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;

    /**
     * Created on the first type-button click and reused afterwards.
     */
    private PromptDialog promptDialog;
    /**
     * Each picker is built lazily on its first click and then kept, so its min or max bound is
     * fixed from the Intent times at that moment.
     */
    private TimePickerDialog startDialog, endDialog;
    /**
     * Set only by a type-sheet button; confirm refuses to upload while it is null.
     */
    private VideoTypeInfo selectType;
    private List<VideoTypeInfo> typeList;
    /**
     * Both bounds arrive as "yyyy:MM:dd HH:mm:ss" strings, the pattern every parse in this class
     * uses.
     */
    private String endTime;
    private String beginTime;
    private MediaControl mediaControl;
    //服务器流模式为录像回放流模式
    private static final String STREAM_MODE = "1";
    private VideoInfo videoInfo;
    /**
     * Stays null until getVideoType receives a non-empty list, and the type button checks this to
     * show a network message instead of the sheet.
     */
    private PromptButton[] buttons;
    //用来延迟开始播放
    public static Handler mHandler = new Handler();
    /**
     * Holds only the latest pending play task, which is the one onDestroy can cancel.
     */
    private Runnable playRunnable;


    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_replay_detail;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void onDestroy() {
        // Cancels a play task still waiting out its 5 s delay, so startPlay is not called on a
        // destroyed screen's player.
        if (playRunnable != null) {
            mHandler.removeCallbacks(playRunnable);
        }
        super.onDestroy();
    }

    /**
     * Adapts the VLC view to the MediaPlayerControl interface by delegating to player, and
     * receives its media events to update the info label. isShotEnabled is cleared by stop and
     * error events and set again by start and init, so a delayed snapshot only runs while playback
     * is live.
     */
    public class MediaControl implements MediaController.MediaPlayerControl, MediaListenerEvent {

        //用来控制是否截图
        boolean isShotEnabled = true;

        @Override
        public void start() {
            isShotEnabled = true;
            player.start();
        }

        @Override
        public void pause() {
            player.pause();
        }

        @Override
        public int getDuration() {
            // The player's long duration is narrowed to the int the interface requires.
            int duration = (int) player.getDuration();
            return duration;
        }

        @Override
        public int getCurrentPosition() {
            return (int) player.getCurrentPosition();
        }

        @Override
        public void seekTo(int pos) {
            player.seekTo(pos);
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public int getBufferPercentage() {
            return player.getBufferPercentage();
        }

        @Override
        public boolean canPause() {
            // Pause is offered only once the player reports it is prepared.
            return player.isPrepare();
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
            // No audio session id is exposed; 0 is returned.
            return 0;
        }

        @Override
        public void eventBuffing(float buffing, boolean isPlaying) {
            // A true flag shows the buffer percentage, e.g. 42.7 becomes "缓冲42%" after the int
            // cast. A false flag hides the label and may schedule a snapshot.
            if (isPlaying) {
                info.setVisibility(View.VISIBLE);
                info.setText("缓冲" + (int) buffing + "%");
            } else {
                info.setText("播放中");
                info.setVisibility(View.GONE);

                try {
                    if (player != null && videoInfo != null) {
                        //截图时间超过一小时才重新截图
                        if (videoInfo.getFrameAddressTime() < System.currentTimeMillis() - 1 * 60 * 60 * 1000) {
                            // The snapshot runs 5000 ms later on the view's own queue. It rechecks
                            // isShotEnabled at that point, so a stop or error in the meantime
                            // cancels it.
                            player.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (isShotEnabled && player != null && videoInfo != null) {
                                            /**
                                             * 调用底层截图
                                             */
                                            boolean enabled = player.isDrawingCacheEnabled();
                                            player.setDrawingCacheEnabled(true);
                                            player.buildDrawingCache();
                                            player.getBitmap();
                                            player.setDrawingCacheEnabled(enabled);
                                        }
                                    } catch (Exception e) {
                                        LogUtil.e("MediaControl.java", "run(行数：160)-->>[]" + e);
                                    }
                                }
                            }, 5000);
                        }

                    }
                } catch (Exception e) {
                    LogUtil.e("MediaControl.java", "eventPlay(行数：147)-->>[isPlaying]" + e);
                }
            }
        }

        @Override
        public void eventPlay(boolean isPlaying) {

        }

        @Override
        public void eventStop(boolean isEOS) {
            // isEOS true shows the error text and false shows the end text. Either way, snapshots
            // are disabled.
            info.setVisibility(View.VISIBLE);
            info.setText(isEOS ? "播放错误" : "播放结束");
            isShotEnabled = false;

        }

        @Override
        public void eventError(int type, boolean isError) {
            // Snapshots are disabled for every error type, but only types 1 and 2 change the
            // label; other types leave it as it was. isError is not read.
            isShotEnabled = false;
            switch (type) {
                case 1:
                    info.setVisibility(View.VISIBLE);
                    info.setText("无法解析视频，请重试");
                    break;
                case 2:
                    info.setVisibility(View.VISIBLE);
                    info.setText("播放结束");
                    break;
            }

        }

        @Override
        public void eventPlayInit(boolean isInit) {
            if (isInit) {
                // A new load re-enables snapshots, undoing any earlier stop or error.
                info.setVisibility(View.VISIBLE);
                info.setText("加载中");
                isShotEnabled = true;
            }
        }
    }

    @Override
    protected void initData() {
        titleTv.setText("录像回放");
        Intent intent = getIntent();
        videoInfo = (VideoInfo) intent.getSerializableExtra("VideoInfo");
        beginTime = intent.getStringExtra("beginTime");
        endTime = intent.getStringExtra("endTime");
        startTimeTv.setText(beginTime);
        stopTimeTv.setText(endTime);
        // The listener is attached before the URL request goes out, so the player's first events
        // already reach MediaControl.
        mediaControl = new MediaControl();
        player.setMediaListenerEvent(mediaControl);

        //获取可用的录像回放类型
        getVideoType();

        //获取视频流数据
        getVideoUrl();
    }

    private void getVideoUrl() {
        // Without video info there is no channel to ask for, so no stream is requested and no
        // progress dialog is shown.
        if (videoInfo == null) {
            return;
        }
        try {
            showProgress("获取视频信息..");
            String beginMillon = null;
            String endMillon = null;
            // Each bound string is parsed with the shared pattern and then turned into the
            // server's time format by getMillonCopy. If parsing fails, the values stay null and
            // the request is still sent.
            try {
                beginMillon = DateUtil.getMillonCopy(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", beginTime).getTime());
                endMillon = DateUtil.getMillonCopy(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", endTime).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            /**
             * 发送录像回放请求
             */
            final JSONObject json = new JSONObject();
            json.put("requestCode", "GET_PLAY_RECORD_URL");
            json.put("channelId", videoInfo.getChannelId());
            json.put("beginTime", beginMillon);
            json.put("endTime", endMillon);
            json.put("serviceCode", videoInfo.getServiceCode());//服务器编号
            json.put("streamMode", STREAM_MODE);//流模式
            // The request is built without an explicit URL, so it goes to whatever OkGo's default
            // address is.
            PostRequest request = (PostRequest) OkGo.post().upJson(json);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // An empty body leaves the progress dialog up and nothing plays.
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // result_data holds the stream address. A body without it throws
                            // JSONException, which is only printed.
                            final String url = jsonObject.getString("result_data");
                            playRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    stopProgress();
                                    player.startPlay(url);
                                }
                            };
                            // The progress dialog stays visible for the whole 5000 ms delay; the
                            // task closes it just before starting playback.
                            mHandler.postDelayed(playRunnable, 5000);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.back_btn, R.id.confirm_btn, R.id.start_time_btn, R.id.stop_time_btn, R.id.rl_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.back_btn:
                finishActivity();
                break;
            //发布按钮
            case R.id.confirm_btn:
                // The checks run in a fixed order: name, type, start time, end time, then
                // duration. Only the first failing check is reported.
                if (MyCommonUtil.isEmpty(edtName)) {
                    showShortToast("请填写名称");
                    return;
                }
                if (selectType == null) {
                    showShortToast("请选择类型");
                    return;
                }

                if (MyCommonUtil.isEmpty(startTimeTv)) {
                    showShortToast("请先选择开始时间");
                } else if (MyCommonUtil.isEmpty(stopTimeTv)) {
                    showShortToast("请先选择结束时间");
                } else {
                    // Both labels are parsed again because the start may have changed after the
                    // end was picked, which the end picker alone cannot catch.
                    long stopTime = DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(stopTimeTv));
                    long startTime = DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(startTimeTv));
                    long cutTime = stopTime - startTime;
                    // The allowed window is 1000 ms to 1,800,000 ms (30 min). For example,
                    // 10:00:00 to 10:31:00 gives 1,860,000 and is rejected, while 10:00:00 to
                    // 10:20:00 gives 1,200,000 and passes.
                    if (cutTime < 1000) {
                        showShortToast("结束时间应比开始时间晚");
                        return;
                    }
                    if (cutTime > 30 * 60 * 1000) {
                        showShortToast("视频长度不能超过30分钟");
                        return;
                    }
                    upload();
                }
                break;
            //选择类型按钮
            case R.id.rl_type:
                if (buttons != null) {
                    if (promptDialog == null) {
                        promptDialog = new PromptDialog(this);
                    }
                    // The sheet's buttons come from the last successful type list; choosing one
                    // sets selectType and the type label.
                    promptDialog.showAlertSheet("类型", true, buttons);
                } else {
                    showShortToast("网络不佳，无法获取类型信息");
                }
                break;
            //开始时间按钮
            case R.id.start_time_btn:
                // If building throws ParseException, the break skips show and startDialog stays
                // null, so the next click tries again.
                if (startDialog == null) {
                    try {
                        startDialog = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        // The chosen time is written in the same pattern that
                                        // confirm and upload parse later.
                                        String text = DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", millseconds);
                                        startTimeTv.setText(text);
                                    }
                                })
                                .setCancelStringId(getText(R.string.cancel) + "")
                                .setSureStringId(getText(R.string.submit) + "")
                                .setTitleStringId("开始时间")
                                .setHourText(getText(R.string.hour) + "")
                                .setMinuteText(getText(R.string.min) + "")
                                .setYearText(getText(R.string.year) + "")
                                .setMonthText(getText(R.string.month) + "")
                                .setDayText(getText(R.string.day) + "")
                                .setCyclic(false)
                                .setMinMillseconds(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", beginTime).getTime())
                                .setCurrentMillseconds(System.currentTimeMillis())
                                .setThemeColor(getResources().getColor(R.color.colorAccent))
                                .setType(Type.MONTH_DAY_HOUR_MIN)
                                .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                                .setWheelItemTextSize(12)
                                .build();
                    } catch (ParseException e) {
                        Log.e("111", "onViewClicked: R.id.start_time_btn:startDialog异常" + e);
                        break;
                    }
                }
                startDialog.show(getSupportFragmentManager(), "年月日时分");
                break;
            //结束时间按钮
            case R.id.stop_time_btn:
                if (endDialog == null) {
                    try {
                        endDialog = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        // Picking an end before any start only shows a toast and
                                        // leaves the label unchanged.
                                        if (MyCommonUtil.isEmpty(startTimeTv)) {
                                            showShortToast("请先选择开始时间");
                                        } else {
                                            long stopTime = millseconds;
                                            long startTime = DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(startTimeTv));
                                            long cutTime = stopTime - startTime;
                                            // This is the same 1 s to 30 min check confirm uses,
                                            // applied at pick time. A rejected pick leaves the
                                            // previous end text in place.
                                            if (cutTime < 1000) {
                                                showShortToast("结束时间应比开始时间晚");
                                                return;
                                            } else if (cutTime > 30 * 60 * 1000) {
                                                showShortToast("视频长度不能超过30分钟");
                                                return;
                                            } else {
                                                String text = DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", millseconds);
                                                stopTimeTv.setText(text);
                                            }
                                        }

                                    }
                                })
                                .setCancelStringId(getText(R.string.cancel) + "")
                                .setSureStringId(getText(R.string.submit) + "")
                                .setTitleStringId("结束时间")
                                .setHourText(getText(R.string.hour) + "")
                                .setMinuteText(getText(R.string.min) + "")
                                .setYearText(getText(R.string.year) + "")
                                .setMonthText(getText(R.string.month) + "")
                                .setDayText(getText(R.string.day) + "")
                                .setCyclic(false)
                                .setCurrentMillseconds(System.currentTimeMillis())
                                .setMaxMillseconds(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", endTime).getTime())
                                .setThemeColor(getResources().getColor(R.color.colorAccent))
                                .setType(Type.MONTH_DAY_HOUR_MIN)
                                .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                                .setWheelItemTextSize(12)
                                .build();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                endDialog.show(getSupportFragmentManager(), "年月日时分");
                break;
        }
    }

    private void getVideoType() {
        JSONObject object = new JSONObject();
        try {
            object.put("requestCode", "GET_VIDEOTYPES_LIST");
        } catch (Exception e) {
            LogUtil.e("VideoUploadActivity.java", "getVideoType(行数：144)-->>[]" + e);
        }
        showProgress("获取视频类型");
        PostRequest request = (PostRequest) OkGo.post().upJson(object);

        // MyCallback turns the reply into a list of VideoTypeInfo. Only a successful reply closes
        // the progress dialog here.
        request.execute(new MyCallback<List<VideoTypeInfo>>(this) {
            @Override
            public void onSuccess(List<VideoTypeInfo> videoTypeInfos, Call call, Response response) {
                typeList = videoTypeInfos;
                stopProgress();
                int size = videoTypeInfos == null ? 0 : videoTypeInfos.size();
                // A null or empty list leaves buttons as it was, so on first load the type sheet
                // stays unavailable.
                if (videoTypeInfos != null && size > 0) {
                    buttons = new PromptButton[size];
                    for (int i = 0; i < size; i++) {
                        // Each button captures its own final typeInfo, so a click selects that
                        // entry and not the loop's last one.
                        final VideoTypeInfo typeInfo = videoTypeInfos.get(i);
                        buttons[i] = (new PromptButton(typeInfo.getName(), new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                tvType.setText(typeInfo.getName());
                                selectType = typeInfo;

                            }
                        }));
                    }

                }

            }
        });
    }

    private void upload() {
        try {
            // The school id comes from the user stored in preferences.
            User user = PreferencesUtil.getUser();
            JSONObject object = new JSONObject();
            /**
             * 封装打标签数据
             */
            object.put("schoolId", user.getSchoolId());
            // The label labels are converted the same way as the replay bounds; a ParseException
            // here aborts the upload with only a printed trace.
            object.put("startTime", DateUtil.getMillonCopy(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", startTimeTv.getText().toString()).getTime()));
            object.put("endTime", DateUtil.getMillonCopy(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", stopTimeTv.getText().toString()).getTime()));
            // The numeric id is sent as a string.
            object.put("typeId", selectType.getId() + "");
            object.put("typeName", selectType.getName());
            object.put("channelId", videoInfo.getChannelId());
            object.put("content", edtName.getText().toString());
            object.put("serviceCode", videoInfo.getServiceCode());
            //封装请求打标签的逻辑
            JSONObject object2 = new JSONObject();
            object2.put("requestCode", "LABEL");
            // The label data goes in as a serialized JSON string under "object", not as a nested
            // JSON object.
            object2.put("object", object.toString());


            PostRequest request = (PostRequest) OkGo.post().upJson(object2);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Success shows a toast, opens MainActivity and closes this screen; the
                    // response body is not read.
                    showShortToast("发布成功");
                    openActivity(MainActivity.class);
                    finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Errors go only to the parent callback's handling; the user sees nothing from
                    // this method.
                    super.onError(call, response, e);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}

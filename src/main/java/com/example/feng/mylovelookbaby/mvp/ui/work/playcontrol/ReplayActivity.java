/*
 * Plays back a recorded clip for one channel and lets the user label a time range of it. onCreate
 * reads the channel (VideoInfo) and an allowed window (beginTime/endTime) from the Intent. It then
 * sends two requests: one for the video type list, which getVideoType turns into sheet buttons,
 * and a GET_PLAY_RECORD_URL request, whose returned URL starts the Library, builds a MediaPlayer
 * and attaches it to the VideoPlayer view. The user picks a type, start and end times bounded by
 * the window, and a name; confirm checks them and upload posts a LABEL request. onDestroy releases
 * the player and library only when both were created.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroto.media.MediaPlayer;
import com.garroto.media.ui.VideoPlayer;
import com.garroto.media.util.Library;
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
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.ScreenUtil;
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

public class ReplayActivity extends BaseActivity {
    /**
     * Sent unchanged as the streamMode field of the GET_PLAY_RECORD_URL request.
     */
    private static final String STREAM_MODE = "0";

    //界面相关
    private VideoPlayer videoPlayer;
    /**
     * Each picker is built on the first tap of its button and reused, so its bound is read from
     * beginTime or endTime only once.
     */
    private TimePickerDialog startDialog;
    private TimePickerDialog endDialog;
    /**
     * Stays null until the type request returns a non-empty list; the rl_type click uses that null
     * to report the types as unavailable.
     */
    private PromptButton[] buttons;  //顶部弹出框里的按钮
    private PromptDialog promptDialog;

    /**
     * screenHeight is set once in onCreate; ScreenWidth is refreshed by setLandscape and
     * setProtrait on each orientation change.
     */
    private int screenHeight; //屏幕高
    private int ScreenWidth; //屏幕宽

    //数据
    private VideoInfo videoInfo;//所选择的通道
    /**
     * Set only by a type button's listener; confirm refuses to upload while it is null, and upload
     * reads its id and name.
     */
    private VideoTypeInfo selectType;//选择的类型
    /**
     * Both window strings use the "yyyy:MM:dd HH:mm:ss" pattern: they fill the time fields, are
     * converted for the URL request, and give the start picker's minimum and the end picker's
     * maximum.
     */
    private String beginTime;//限定的开始时间
    private String endTime;//限定的结束时间
    private List<VideoTypeInfo> typeList;

    /**
     * mediaPlayer and library are created together in the URL callback, so they are either both
     * set or both null.
     */
    private MediaPlayer mediaPlayer;
    private Library library;

    /**
     * These fields are assigned by ReplayActivity_ViewBinding from the root view and set back to
     * null by its unbind.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cut_time)
    TextView tvCutTime;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.stop_time_tv)
    TextView stopTimeTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.pro)
    ProgressBar pro;

    @Override
    protected int setRootViewId() {
        return R.layout.replatactivity;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One outer catch that only logs, so an unexpected exception anywhere below leaves the
        // activity open without playback instead of crashing it.
        try {
            // The player view is looked up directly rather than through a @BindView field.
            videoPlayer = (VideoPlayer) this.findViewById(R.id.player_Toreplay);
            Log.e("111", "录像回放onCreate:方法：");
            titleTv.setText("录像回放");
            Intent intent = getIntent();
            videoInfo = (VideoInfo) intent.getSerializableExtra("VideoInfo");
            beginTime = intent.getStringExtra("beginTime");
            endTime = intent.getStringExtra("endTime");

            screenHeight = ScreenUtil.getScreenHeight(this);
            ScreenUtil.getScreenWidth(this);

            // The type request goes out before the Intent data is checked, so it is sent even when
            // the activity finishes just below.
            getVideoType();//得到类型集合


            // All three extras are required; if any is missing the user is told the data is wrong
            // and the activity closes.
            if (videoInfo != null && beginTime != null && endTime != null) {
                startTimeTv.setText(beginTime);
                stopTimeTv.setText(endTime);
                //获取视频地址，并播放
                pro.setVisibility(View.VISIBLE);
                try {
                    showProgress("获取视频信息..");
                    String bt = null;//开始时间
                    String et = null;
                    try {
                        // getStrTime(pattern, String) parses to a Date, and its millis go through
                        // getMillonCopy. On a ParseException bt and et stay null, and
                        // JSONObject.put with a null value leaves that key out of the request.
                        bt = DateUtil.getMillonCopy(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", beginTime).getTime());
                        et = DateUtil.getMillonCopy(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", endTime).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("requestCode", "GET_PLAY_RECORD_URL");
                    jsonObject.put("channelId", videoInfo.getChannelId());
                    jsonObject.put("beginTime", bt);
                    jsonObject.put("endTime", et);
                    jsonObject.put("serviceCode", videoInfo.getServiceCode());
                    jsonObject.put("streamMode", STREAM_MODE);

                    ((PostRequest) OkGo.post().upJson(jsonObject))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // The response can arrive after the user has left, so nothing
                                    // is touched once the activity is finishing.
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(s)) {
                                        try {
                                            JSONObject jo = new JSONObject(s);
                                            // getString throws when result_data is absent, which
                                            // the catch below handles by only hiding the spinner.
                                            // A JSON null comes back as the text "null", which is
                                            // why that string is compared as well as Java null.
                                            String result = jo.getString("result_data");
                                            Log.e("111", "录像回放getVideoUrl:方法onSuccess返回值的地址：" + result);
                                            if (result != null && !result.equals("null")) {
                                                pro.setVisibility(View.GONE);

                                                // Re-applies the container's existing params
                                                // unchanged; sizing for each orientation is done by
                                                // setLandscape and setProtrait.
                                                ViewGroup.LayoutParams params = rlPlayer.getLayoutParams();
                                                rlPlayer.setLayoutParams(params);

                                                // The Library is started before the MediaPlayer is
                                                // built on the returned URL, and both are kept in
                                                // fields for onDestroy.
                                                library = new Library();
                                                library.startup();
                                                mediaPlayer = new MediaPlayer(ReplayActivity.this, result);
                                                videoPlayer.attachMediaPlayer(mediaPlayer);
                                                videoPlayer.setScaleMode(2);


                                            } else {
                                                // Without a URL there is nothing to play or label,
                                                // so the activity closes.
                                                pro.setVisibility(View.GONE);
                                                showShortToast("地址为空");
                                                finish();
                                            }
                                        } catch (JSONException e) {
                                            Log.e("111", "录像回放getVideoUrl:方法onSuccess返回值异常：" + e);
                                            pro.setVisibility(View.GONE);
                                        }
                                    } else {
                                        showShortToast("服务器繁忙，请稍后再试！");
                                        pro.setVisibility(View.GONE);
                                        finish();

                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // Any transport failure shows a busy message and closes the
                                    // activity.
                                    super.onError(call, response, e);
                                    showShortToast("服务器繁忙1，请稍后再试！");
                                    pro.setVisibility(View.GONE);
                                    finish();

                                }
                            });
                } catch (JSONException e) {
                    // A failure while building the request body is only logged; no request is
                    // sent.
                    Log.e("111", "录像回放getVideoUrl:方法异常：" + e);
                }

            } else {
                pro.setVisibility(View.GONE);
                showShortToast("传输数据有误");
                finish();

            }
        } catch (Exception e) {
            Log.e("111", "onCreate: 录像回放异常：" + e);
        }
    }



    @OnClick({R.id.back_btn, R.id.confirm_btn, R.id.start_time_btn, R.id.stop_time_btn, R.id.rl_type})
    public void onViewClicked(View view) {
        // Dispatches the five buttons that ReplayActivity_ViewBinding wires to this method.
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.confirm_btn:
                // Checks run in order (name, type, start, end), and only the first missing item is
                // reported.
                if (MyCommonUtil.isEmpty(edtName)) {
                    showShortToast("请填写名称");
                } else if (selectType == null) {
                    showShortToast("请选择类型");
                } else if (MyCommonUtil.isEmpty(startTimeTv)) {
                    showShortToast("请先选择开始时间");
                } else if (MyCommonUtil.isEmpty(stopTimeTv)) {
                    showShortToast("请先选择结束时间");
                } else {
                    // Both shown times are converted to milliseconds. For example, 10:00:00 to
                    // 10:20:00 gives 1,200,000, which lies within 1,000..1,800,000, so upload
                    // runs; 10:00:00 to 10:31:00 gives 1,860,000 and is rejected as longer than 30
                    // minutes.
                    long temp = DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(stopTimeTv)) - DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(startTimeTv));
                    if (temp < 1000) {
                        showShortToast("结束时间应比开始时间晚");
                    } else if (temp > 1000 * 60 * 30) {
                        showShortToast("视频长度不能超过30分钟");
                    } else {
                        upload();
                    }
                }


                break;
            case R.id.rl_type:
                if (buttons != null) {
                    // The sheet dialog is created once and reused for later taps.
                    if (promptDialog == null) {
                        promptDialog = new PromptDialog(this);
                    }
                    promptDialog.showAlertSheet("类型", true, buttons);
                } else {
                    showShortToast("网络不佳，无法获取类型信息");
                }

                break;
            case R.id.start_time_btn:
                if (startDialog == null) {
                    try {
                        // The start picker's minimum is the window's beginTime; it has no maximum.
                        startDialog = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        // The chosen millis are written back in the same pattern,
                                        // so the confirm check and upload can parse the text
                                        // again.
                                        startTimeTv.setText(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", millseconds));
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
                        // If beginTime can't be parsed, startDialog stays null; break skips
                        // show(), and the next tap tries to build it again.
                        Log.e("111", "onViewClicked: R.id.start_time_btn:startDialog异常" + e);
                        break;
                    }


                }
                startDialog.show(getSupportFragmentManager(), "年月日时分");
                break;
            case R.id.stop_time_btn:
                if (endDialog == null) {
                    try {
                        // The end picker's maximum is the window's endTime; it has no minimum.
                        endDialog = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        // The end time is checked against the start shown at the
                                        // moment of choosing. A rejected choice keeps the previous
                                        // end text, and a later change of the start is caught
                                        // again by the confirm check.
                                        if (MyCommonUtil.isEmpty(startTimeTv)) {
                                            showShortToast("请先选择开始时间");
                                        } else {
                                            // For example, a start of 10:00:00 and a chosen end of
                                            // 10:00:00.500 gives 500 ms, which is under 1,000, so
                                            // the end is refused as not later than the start.
                                            long temp = millseconds - DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(startTimeTv));
                                            if (temp < 1000) {
                                                showShortToast("结束时间应比开始时间晚");
                                            } else if (temp > 1000 * 60 * 30) {
                                                showShortToast("视频长度不能超过30分钟");
                                            } else {
                                                stopTimeTv.setText(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", millseconds));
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
                        Log.e("111", "onViewClicked: R.id.stop_time_btn:startDialog异常" + e);
                        break;
                    }
                }
                endDialog.show(getSupportFragmentManager(), "年月日时分");
                break;
            default:
                break;
        }
    }


    /**
     * 获取视频类型集合
     */
    private void getVideoType() {
        // Builds the GET_VIDEOTYPES_LIST body, and its parsed reply becomes one sheet button per
        // type.
        JSONObject j = new JSONObject();
        try {
            j.put("requestCode", "GET_VIDEOTYPES_LIST");
        } catch (Exception e) {
            Log.e("111", "录像回放: getVideoType获取视频类型集合参数异常" + e);
        }
        // The progress shown here is stopped only on the success path below.
        showProgress("获取视频类型");
        ((PostRequest) OkGo.post().upJson(j)).execute(new MyCallback<List<VideoTypeInfo>>(this) {
            @Override
            public void onSuccess(final List<VideoTypeInfo> vtList, Call call, Response response) {
                typeList = vtList;
                stopProgress();
                // A null or empty list leaves buttons null, so the rl_type tap shows the network
                // message instead of the sheet.
                int size = vtList == null ? 0 : vtList.size();
                if (vtList != null && size > 0) {
                    buttons = new PromptButton[size];
                    for (int i = 0; i < size; i++) {
                        // A final local per iteration, so each button's listener sets its own
                        // type.
                        final VideoTypeInfo typeInfo = vtList.get(i);
                        buttons[i] = new PromptButton(typeInfo.getName(), new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                tvType.setText(typeInfo.getName());//设置文本标题为所选的名称

                                selectType = typeInfo;//把所选类型数据返回
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sends the label as a JSON string in the "object" field of a LABEL request. The range comes
     * from the two time fields, converted as in onCreate, and the channel comes from videoInfo. On
     * a response the user is sent to MainActivity and this activity closes.
     */
    private void upload() {
        try {
            User user = PreferencesUtil.getUser();
            JSONObject j = new JSONObject();
            j.put("schoolId", user.getSchoolId());
            // The field text is parsed with the same pattern the pickers write, so a text in
            // another format ends in the ParseException catch and nothing is sent.
            j.put("startTime", DateUtil.getMillonCopy(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", startTimeTv.getText().toString()).getTime()));
            j.put("endTime", DateUtil.getMillonCopy(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", stopTimeTv.getText().toString()).getTime()));
            // The type id is sent as a string.
            j.put("typeId", selectType.getId() + "");
            j.put("typeName", selectType.getName());
            j.put("channelId", videoInfo.getChannelId());
            j.put("content", edtName.getText().toString());
            j.put("serviceCode", videoInfo.getServiceCode());


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestCode", "LABEL");
            // The label fields are nested as a JSON string, not as a JSON object.
            jsonObject.put("object", j.toString());
            ((PostRequest) OkGo.post().upJson(jsonObject)).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // The response body is not inspected; any success callback counts as a
                    // published label.
                    showShortToast("发布成功");
                    ReplayActivity.this.openActivity(MainActivity.class);
                    ReplayActivity.this.finish();

                }
            });
        } catch (JSONException e) {
            Log.e("111", "NewVideoReplayDetailActivity: upload()上传视频异常" + e);
        } catch (ParseException e) {
            Log.e("111", "NewVideoReplayDetailActivity: upload()--ParseException异常" + e);
        }


    }

    /**
     * In landscape the player container fills its parent and the title is hidden.
     */
    private void setLandscape() {
        ViewGroup.LayoutParams params = rlPlayer.getLayoutParams();
        ScreenWidth = ScreenUtil.getScreenWidth(this);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlPlayer.setLayoutParams(params);
        titleTv.setVisibility(View.GONE);
    }

    private void setProtrait() {
        ViewGroup.LayoutParams params = rlPlayer.getLayoutParams();
        ScreenWidth = ScreenUtil.getScreenWidth(this);
        params.width = ScreenWidth;
        // Portrait keeps a 4:3 box across the full width; for example, a width of 1080 gives a
        // height of 1080 * 3 / 4 = 810.
        params.height = ScreenWidth * 3 / 4;
        rlPlayer.setLayoutParams(params);
        titleTv.setVisibility(View.VISIBLE);
    }

    //屏幕旋转时调用此方法
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //判断当前是横屏还是竖屏
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setProtrait();
        }
    }


    @Override
    protected void onDestroy() {
        // Both are checked because they are set together only after a URL arrived; when playback
        // never started there is nothing to release.
        if (mediaPlayer != null && library != null) {
            mediaPlayer.stop();

            // The player is stopped before the Library is cleaned up.
            library.cleanup();
        }
        super.onDestroy();
    }
}

/*
 * Lets the user add a new term, or edit an existing one, by picking a start date and an end date.
 * initData reads the serialized "termInfo" extra. When it is absent the screen is in add mode;
 * when it is present the screen is in edit mode and both stored millisecond times are shown in
 * DateUtil.FORMAT_YMD. The two pickers write into the date text views, and that text is the state
 * which validation and the requests read back. On submit, addTerm or updateTerm posts a JSON
 * request with the user's schoolId and, on success, posts code 216 on RxBus and closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TermInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddOrUpdateTermlActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.start_time_btn)
    RelativeLayout startTimeBtn;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.stop_time_btn)
    RelativeLayout stopTimeBtn;
    @BindView(R.id.stop_time_tv)
    TextView stopTimeTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Null in add mode; whether it is set decides the title and whether submit calls addTerm or
     * updateTerm.
     */
    TermInfo termInfo;
    User user;
    int position;

    @Override
    public void initData() {
        try {
            termInfo = (TermInfo) getIntent().getSerializableExtra("termInfo");
            position = getIntent().getIntExtra("position", 0);
            if (termInfo == null) {
                titleTv.setText("添加学期");
            } else {
                titleTv.setText("修改学期");
                // The stored times are milliseconds formatted as FORMAT_YMD, the same format the
                // pickers write, so the texts can be sent back unchanged on submit.
                startTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, termInfo.getTermStartTime()));
                stopTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, termInfo.getTermEndTime()));
            }
            PreferencesUtil preferencesUtil = new PreferencesUtil(AddOrUpdateTermlActivity.this);
            user = preferencesUtil.getUser();
            // With a missing user or an empty id, the session is ended through loginOutTime.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                loginOutTime();
                return;
            }
        }catch (Exception e) {
            LogUtil.e("PlayTimeSetlActivity.java", "initData(行数：76)-->>[]"+e);
        }
    }

    @OnClick({R.id.back_btn, R.id.start_time_btn, R.id.stop_time_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.start_time_btn:
                // A date-only picker that opens at the current time; both pickers use the fragment
                // tag "hour_minute".
                new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                startTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, millseconds));
                                // Picking a new start clears the end date, so an end chosen
                                // earlier has to be picked again and checked against the new
                                // start.
                                stopTimeTv.setText("");
                            }
                        })
                        .setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId(getText(R.string.submit) + "")
                        .setTitleStringId("开始时间")
                        .setHourText(getText(R.string.hour) + "")
                        .setMinuteText(getText(R.string.min) + "")
                        .setCyclic(false)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getSupportFragmentManager(), "hour_minute");
                break;
            case R.id.stop_time_btn:
                new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // An end date can be set only after a start date exists.
                                if (MyCommonUtil.isEmpty(startTimeTv)) {
                                    showShortToast("请先选择开始时间");
                                } else if (millseconds < DateUtil.getStringToDate(MyCommonUtil.getTextString(startTimeTv) + " 01:01")) {
                                    showShortToast("结束时间应比开始时间晚");
                                } else {
                                    stopTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, millseconds));
                                }
                            }
                        })
                        .setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId(getText(R.string.submit) + "")
                        .setTitleStringId("结束时间")
                        .setHourText(getText(R.string.hour) + "")
                        .setMinuteText(getText(R.string.min) + "")
                        .setCyclic(false)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getSupportFragmentManager(), "hour_minute");
                break;
            case R.id.submit_btn:
                // Both dates are required; their order was already enforced when the end was
                // picked, and any new start clears the end, so submit does not check the order
                // again.
                if (MyCommonUtil.isEmpty(startTimeTv)) {
                    showShortToast("请先选择开始时间");
                    return;
                }
                if (MyCommonUtil.isEmpty(stopTimeTv)) {
                    showShortToast("请先选择结束时间");
                    return;
                }
                if (termInfo == null) {
                    addTerm();
                } else {
                    updateTerm();
                }
                break;
        }
    }

    /**
     * Sends the dates as the displayed FORMAT_YMD text, not as milliseconds; the term fields go as
     * a nested JSON string under object, next to a requestCode that names the operation.
     */
    private void addTerm() {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("termStartTime", MyCommonUtil.getTextString(startTimeTv));
            object.put("termEndTime", MyCommonUtil.getTextString(stopTimeTv));
            object.put("schoolId", user.getSchoolId());
            jsonObject.put("requestCode", "ADD_TERM");
            jsonObject.put("object", object.toString());
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        // On success a toast is shown, code 216 is posted on RxBus for subscribers to that code,
        // and the screen finishes; on error only the code and message are shown and the screen
        // stays open.
        OkGo.<String>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("添加成功");
                        RxBus.getDefault().postWithCode(216, "添加成功");
                        finishActivity();
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        showShortToast("错误代码：" + code + "," + message);
                    }
                });
    }

    /**
     * Uses the same payload as addTerm, plus the existing term id and a different requestCode.
     */
    private void updateTerm() {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            // termInfo is non-null here because onViewClicked calls updateTerm only when a term
            // was passed in.
            object.put("id", termInfo.getId());
            object.put("termStartTime", MyCommonUtil.getTextString(startTimeTv));
            object.put("termEndTime", MyCommonUtil.getTextString(stopTimeTv));
            object.put("schoolId", user.getSchoolId());
            jsonObject.put("requestCode", "UPDATE_TERM");
            jsonObject.put("object", object.toString());
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        OkGo.<String>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("修改成功");
                        // Add and update share code 216, so subscribers receive both kinds of
                        // change under one code.
                        RxBus.getDefault().postWithCode(216, "修改成功");
                        finishActivity();
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        showShortToast("错误代码：" + code + "," + message);
                    }
                });
    }

    /**
     * This activity has nothing to inject, so the hook is empty.
     */
    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_play_time_set;
    }
}

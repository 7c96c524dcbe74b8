/*
 * Lets the user pick a start and a stop time of day for one device, checks them, and hands them to
 * the injected presenter, which reports back through addTimeSuccess. The presenter must be
 * injected by setupInjector before initData runs, because initData calls presenter.initData(). All
 * taps go through onViewClicked: each time button opens an hour-minute picker whose callback
 * writes "HH:mm" text into a TextView, and submit reads those texts back. Choosing a new start
 * time clears the stop time, so the check that stop is later than start is always made against the
 * current start.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerPlayTimeSetComponent;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetContract;
import com.example.feng.mylovelookbaby.mvp.model.PlayTimeSetData;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

import javax.inject.Inject;

public class PlayTimeSetlActivity extends BaseActivity implements PlayTimeSetContract.View {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_time_btn)
    RelativeLayout startTimeBtn;
    @BindView(R.id.stop_time_tv)
    TextView stopTimeTv;
    @BindView(R.id.stop_time_btn)
    RelativeLayout stopTimeBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Filled by the component built in setupInjector; it is null until then.
     */
    @Inject
    PlayTimeSetContract.Presenter presenter;

    //设备信息
    VideoInfo videoInfo;
    //年份
    int year;

    //传入的位置，添加成功后随结果一起发回
    int position;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_play_time_set;
    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.add_time_control);
            // The year is used only as a shared date prefix for both times in the stop-time check,
            // so the result depends only on the clock times.
            year = Calendar.getInstance().get(Calendar.YEAR);
            // The device travels unchanged to presenter.addTime on submit. position defaults to 0
            // when the extra is absent and is sent back with the result in addTimeSuccess.
            videoInfo = (VideoInfo) getIntent().getSerializableExtra("videoInfo");
            position = getIntent().getIntExtra("position", 0);
            presenter.initData();
        } catch (Exception e) {
            // Any failure during setup is only logged; the screen stays open with whatever state
            // was set before the exception.
            LogUtil.e("PlayTimeSetlActivity.java", "initData(行数：76)-->>[]" + e);
        }

    }

    @Override
    protected void setupInjector() {
        // The module is given this activity as the contract's View, which lets the presenter call
        // addTimeSuccess on it.
        DaggerPlayTimeSetComponent.builder().playTimeSetModule(new PlayTimeSetModule(this)).build().inject(this);
    }

    @OnClick({R.id.back_btn, R.id.start_time_btn, R.id.stop_time_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Leaves without calling the presenter, so nothing is added.
                finishActivity();
                break;
            case R.id.start_time_btn:
                // Start-time picker shows only hour and minute wheels, without cycling, and starts
                // at the current time.
                TimePickerDialog mDialogHourMinute = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                                startTimeTv.setText(DateUtil.getStrTime("HH:mm", millseconds));
                                // A stop time picked against the old start could now be earlier
                                // than the new start, so it must be picked again.
                                stopTimeTv.setText("");
                            }
                        })
                        .setCancelStringId("" + getText(R.string.cancel))
                        .setSureStringId("" + getText(R.string.submit))
                        .setTitleStringId("开始时间")
                        .setHourText("" + getText(R.string.hour))
                        .setMinuteText("" + getText(R.string.min))
                        .setCyclic(false)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.HOURS_MINS)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build();
                mDialogHourMinute.show(getSupportFragmentManager(), "hour_minute");
                break;
            case R.id.stop_time_btn:
                TimePickerDialog stopTimePickerDialog = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                                // The stop time is validated against the start text, so a start
                                // must exist first.
                                if (MyCommonUtil.isEmpty(startTimeTv)) {
                                    showShortToast("请先选择开始时间");
                                    return;
                                }
                                // Example: start 08:30 and a picked 08:30 give a difference of 0,
                                // which is rejected. A picked 08:31 gives 60000 ms and is
                                // accepted. A picked 07:00 gives a negative difference and is
                                // rejected, so a range cannot run past midnight.
                                long limit = DateUtil.getStringToDate(year + "-01-01 " + MyCommonUtil.getTextString(startTimeTv));
                                // The picked time of day is put on the same day as limit, so only
                                // clock times are compared.
                                long picked = DateUtil.getStringToDate(year + "-01-01 " + DateUtil.getStrTime("HH:mm", millseconds));
                                // Both times have minute precision, so any difference is a
                                // multiple of 60000 ms. The 1000 ms limit therefore amounts to
                                // requiring at least one minute later.
                                if ((picked - limit) < 1000) {
                                    showShortToast("结束时间应比开始时间晚");
                                    return;
                                }

                                stopTimeTv.setText(DateUtil.getStrTime("HH:mm", millseconds));
                            }
                        })
                        .setCancelStringId("" + getText(R.string.cancel))
                        .setSureStringId("" + getText(R.string.submit))
                        .setTitleStringId("结束时间")
                        .setHourText("" + getText(R.string.hour))
                        .setMinuteText("" + getText(R.string.min))
                        .setCyclic(false)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.HOURS_MINS)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build();
                stopTimePickerDialog.show(getSupportFragmentManager(), "hour_minute");
                break;
            case R.id.submit_btn:
                // Both times must be set before anything is sent; an empty field only shows a
                // toast.
                if (MyCommonUtil.isEmpty(startTimeTv)) {
                    showShortToast("请先选择开始时间");
                    return;
                }
                if (MyCommonUtil.isEmpty(stopTimeTv)) {
                    showShortToast("请先选择结束时间");
                    return;
                }
                // The texts are "HH:mm", so ":00" is appended to send "HH:mm:ss", e.g. "08:30:00".
                presenter.addTime(
                            videoInfo,
                        MyCommonUtil.getTextString(startTimeTv) + ":00",
                        MyCommonUtil.getTextString(stopTimeTv) + ":00");
                break;
        }
    }


    @Override
    public void addTimeSuccess(VideoInfo videoInfo, VideoManagerSwitch videoManagerSwitch) {
        showShortToast("添加成功");
        // Posts under code 202 the position received in the Intent together with the switch the
        // presenter returned, so a subscriber to that code can tell which entry the new time
        // belongs to.
        RxBus.getDefault().postWithCode(202, new PlayTimeSetData(position, videoManagerSwitch));
        finishActivity();
    }
}

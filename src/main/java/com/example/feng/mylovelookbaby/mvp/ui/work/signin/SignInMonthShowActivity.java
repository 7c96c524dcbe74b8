/*
 * Shows a month calendar of sign-in records. initData sets the title, reads the current year and
 * month, and configures the DatePicker. It then asks the presenter to initialise and to load the
 * current month. Tapping a day asks the presenter for that day's record, and paging to another
 * month or year asks for that month's data as a year-month string. Dates in normalDataList are
 * drawn with a red check image at the top right of their cell, and dates in abNormalDataList with
 * a red circle at the top left.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.uilibrary.date.bizs.calendars.DPCManager;
import com.example.uilibrary.date.bizs.decors.DPDecor;
import com.example.uilibrary.date.cons.DPMode;
import com.example.uilibrary.date.utils.DealDataUtil;
import com.example.uilibrary.date.views.DatePicker;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SignInMonthShowActivity extends BaseActivity implements SignInMonthContract.View {

    @Inject
    SignInMonthContract.Presenter presenter;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.date_picker)
    DatePicker datePicker;
    /**
     * The year and month shown in the picker. Both change listeners read both values, so a year
     * change keeps the month and a month change keeps the year.
     */
    int curMonth, curYear;
    /**
     * Handed to DPCManager as the top-right decor dates; abNormalDataList below is the top-left
     * set.
     */
    List<String> normalDataList = new ArrayList<>();
    List<String> abNormalDataList = new ArrayList<>();

    @Override
    protected void setupInjector() {
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_recipes;
    }



    @Override
    protected void initData() {
        // Any exception during setup is only logged, so the screen stays open even if the picker
        // setup or the presenter calls fail.
        try {
            titleTv.setText("签到记录");
            curMonth = Integer.parseInt(DateUtil.getCurDateStr(DateUtil.FORMAT_MM));
            curYear = Integer.parseInt(DateUtil.getCurDateStr(DateUtil.FORMAT_Y));
            // The picker and its listeners are configured before the presenter's first load is
            // requested.
            initPicker(curYear, curMonth);
            presenter.initData();
            presenter.getData(DateUtil.getCurDateStr(DateUtil.FORMAT_YM));
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "initData(行数：120)-->>[]" + e);
        }
    }

    @Override
    public void getDaySuccess(String date, SignInInfo signInInfo) {
    }

    @Override
    public void showUserInfo(User user) {

    }

    @Override
    public void getMonthSuccess(String date, SignInMonthInfo recordList) {

    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }

    private void initPicker(int curYear, int curMonth) {
        try {
            // DPCManager is reached through getInstance, so its cache is cleared before this
            // screen's decor lists are set on it.
            DPCManager.getInstance().cleanCache();
            DPCManager.getInstance().setDecorTR(normalDataList);
            DPCManager.getInstance().setDecorTL(abNormalDataList);
            datePicker.setDate(curYear, curMonth);
            datePicker.setFestivalDisplay(true);
            datePicker.setTodayDisplay(true);
            datePicker.setHolidayDisplay(false);
            datePicker.setDeferredDisplay(false);
            datePicker.setMode(DPMode.SINGLE);
            datePicker.setDPDecor(new DPDecor() {
                @Override
                public void drawDecorTR(Canvas canvas, Rect rect, Paint paint, String date) {
                    super.drawDecorTR(canvas, rect, paint, date);

                    // A null source rect draws the whole bitmap scaled into the cell's rect. The
                    // resource is decoded again on every call.
                    canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_yes_red),
                            null, rect, null);
                }

                @Override
                public void drawDecorTL(Canvas canvas, Rect rect, Paint paint, String date) {
                    super.drawDecorTL(canvas, rect, paint, date);

                    paint.setColor(Color.RED);
                    // The radius is a third of the cell width, so a cell 90 pixels wide gets a
                    // circle of radius 30 centred in it.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 3, paint);
                }

                @Override
                public void drawDecorBG(Canvas canvas, Rect rect, Paint paint, String date) {
                    super.drawDecorBG(canvas, rect, paint, date);
                }
            });
            datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
                @Override
                public void onDatePicked(String date) {
                    // The same converted date string is used for both the toast and the presenter
                    // request.
                    showShortToast(DealDataUtil.getNormalDate(date));
                    presenter.getDayRecord(DealDataUtil.getNormalDate(date));
                }
            });
            datePicker.setOnDateChangeListener(new DatePicker.OnDateChangeListener() {
                @Override
                public void onMonthChange(int month) {
                    SignInMonthShowActivity.this.curMonth = month;
                    // Only the month is updated here. The request joins the stored year and the
                    // month after DealDataUtil.dealTime with a hyphen.
                    presenter.getData(SignInMonthShowActivity.this.curYear + "-" + DealDataUtil.dealTime(SignInMonthShowActivity.this.curMonth + ""));
                }

                @Override
                public void onYearChange(int year) {
                    SignInMonthShowActivity.this.curYear = year;
                    presenter.getData(SignInMonthShowActivity.this.curYear + "-" + DealDataUtil.dealTime(SignInMonthShowActivity.this.curMonth + ""));

                }
            });

        } catch (Exception e) {
            LogUtil.e("SignInMonthActivity.java", "initPicker(行数：118)-->>[]" + e);
        }
    }

}

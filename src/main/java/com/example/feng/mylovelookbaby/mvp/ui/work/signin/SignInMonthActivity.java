/*
 * Shows one month of sign-in records in an expandable list, with the user's name and picture above
 * it and a year-month selector. Dagger supplies the presenter, and initData sets up the list and
 * requests data for the current month. getMonthSuccess and showUserInfo are the view callbacks
 * that put the results on screen. Picking another month in the dialog updates the month label and
 * requests that month again, with the label's text used as the query.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSignInMonthComponent;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.SignExpandableListAdapter;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import javax.inject.Inject;

/**
 * 月签到统计
 */
public class SignInMonthActivity extends BaseActivity implements SignInMonthContract.View{
    /**
     * Package-private so that the member injector in this package can assign it. It must be set
     * before initData runs, because initData calls it.
     */
    @Inject
    SignInMonthContract.Presenter presenter;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_btn)
    LinearLayout timeBtn;

    /**
     * Last month chosen in the picker, in epoch milliseconds. It starts at construction time, so
     * the first dialog opens on the current month and later ones reopen on the previous choice.
     */
    long curSelectTime = System.currentTimeMillis();
    SignExpandableListAdapter signExpandableListAdapter;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_sign_in_month;
    }

    @Override
    protected void setupInjector() {
        // Builds the component with a module that holds this activity, then injects presenter into
        // it.
        DaggerSignInMonthComponent.builder()
                .signInMonthModule(new SignInMonthModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        // Any exception during setup is logged and swallowed, so a failure leaves the screen
        // partly set up instead of crashing.
        try {
            titleTv.setText("签到记录");
            signExpandableListAdapter = new SignExpandableListAdapter(this);
            expandList.setAdapter(signExpandableListAdapter);

            // The label starts at today's year-month, and its text is what getData receives, so
            // the shown month and the queried month are the same string.
            timeTv.setText(DateUtil.getCurDateStr(DateUtil.FORMAT_YM));
            presenter.initData();
            presenter.getData(MyCommonUtil.getTextString(timeTv));
        }catch (Exception e) {
            LogUtil.e("SignInMonthActivity.java", "initData(行数：79)-->>[]" + e);
        }
    }

    @Override
    public void getMonthSuccess(String msg, SignInMonthInfo signInMonthInfo) {
        // Replaces the adapter's data and notifies it so the list redraws. The adapter is created
        // in initData, so this callback relies on that having run.
        signExpandableListAdapter.setSignInMonthInfo(signInMonthInfo);
        signExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDaySuccess(String msg, SignInInfo signInInfo) {

    }

    @Override
    public void showUserInfo(User userInfo) {
        nameTv.setText(MyCommonUtil.getTextString(userInfo.getTeacherName()));
        // An empty icon name falls back to the bundled head image. Otherwise the name is appended
        // to a fixed server path, with the same bundled image as placeholder.
        if (MyCommonUtil.isEmpty(userInfo.getTeacherIcon())) {
            ShowImageUtil.showImage(this, true, R.mipmap.ic_parent_head, userImage, R.mipmap.ic_parent_head, false);
        }else {
            ShowImageUtil.showImage(this, true, "http://203.0.113.10:9012/macs_kindy/teacher/" + userInfo.getTeacherIcon(), userImage, R.mipmap.ic_parent_head, false);
        }
    }

    @OnClick({R.id.back_btn, R.id.time_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.time_btn:
                // The dialog shows only year and month wheels, is non-cyclic, opens at
                // curSelectTime, and is capped at the current time so a future month cannot be
                // chosen.
                TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The chosen milliseconds are saved for the next opening and
                                // formatted back to year-month text. That text is then sent to
                                // getData, following the same path as initData.
                                curSelectTime = millseconds;
                                timeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM, millseconds));
                                presenter.getData(MyCommonUtil.getTextString(timeTv));
                            }
                        })
                        .setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId(getText(R.string.submit)+"")
                        .setTitleStringId("选择时间")
                        .setYearText(getText(R.string.year)+"")
                        .setMonthText(getText(R.string.month) + "")
                        .setCyclic(false)
                        .setCurrentMillseconds(curSelectTime)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                        .setWheelItemTextSize(12)
                        .build();
                timePickerDialog.show(getSupportFragmentManager(), "年月");
                break;
        }
    }

}

/*
 * Shows the baby health records for one day and lets the user open a baby's record, add new
 * records or pick another day. setupInjector passes the bound refresh layout into the module, so
 * the views must already be bound when it runs. initData shows a progress view and asks the
 * presenter for data. The view callbacks refreshSuccess and refreshFaild both end the refresh
 * before they fill the adapter or show a message. A bus event with code 203 reloads the list. A
 * day chosen in the picker reaches the presenter as the title text, and then getData runs.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerHealthRecordComponent;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 健康记录列表
 */
public class HealthRecordActivity extends BaseActivity implements HealthRecordContract.View {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.history_btn)
    ImageView historyBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * These fields are set by setupInjector through the component, and initData and both refresh
     * callbacks use them, so injection has to happen before any of those run.
     */
    @Inject HealthRecordAdapter adapter;
    @Inject HealthRecordContract.Presenter presenter;
    @Inject FRefreshManager fRefreshManager;

    /**
     * Starts at the moment the screen is created and then holds the last day picked in the dialog,
     * so reopening the picker starts on that day rather than today.
     */
    long curSelectTime =System.currentTimeMillis();
    @Override
    protected int setRootViewId() {
        return R.layout.activity_health_record;
    }


    @Override
    public void initData() {
        // Any exception during setup is caught and only logged, so a failure here is never shown
        // to the user and the remaining setup steps are skipped.
        try {
            titleTv.setText("健康记录(当天)");
            frefreshLayout.showProgressView();
            presenter.initData();

            adapter.setOnItemClick(new HealthRecordAdapter.OnItemClick() {
                @Override
                public void onItemClick(BabyInfo info, int position) {
                    // The tapped baby is wrapped in a one-element ArrayList, which is
                    // Serializable, and passed under the key baby, the same key and list form that
                    // HealthRecordAddActivity reads from its intent.
                    List<BabyInfo> selectBabyList=new ArrayList<>();
                    selectBabyList.add(info);
                    Bundle bundle =new Bundle();
                    bundle.putSerializable("baby", (Serializable) selectBabyList);
                    openActivity(HealthRecordShowActivity.class,bundle);
                }
            });
            // Code 203 is what HealthRecordAddActivity.addSuccess posts, so saving a record
            // reloads this list; RxLifecycle ties the subscription to this activity's lifecycle.
            RxBus.getDefault().toObservableWithCode(203,String.class)
                    .compose(RxLifecycle.bind(this).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            frefreshLayout.showProgressView();
                            presenter.initData();
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("HealthRecordActivity.java","initData(行数：101)-->>[]"+e);
        }
    }

    @Override
    protected void setupInjector() {
        // The module gets both the activity, as the contract view, and the refresh layout; the
        // component then fills presenter, adapter and fRefreshManager.
        DaggerHealthRecordComponent.builder()
                .healthRecordModule(new HealthRecordModule(this,frefreshLayout))
                .build().inject(this);
    }





    @OnClick({R.id.back_btn, R.id.add_btn, R.id.history_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(HealthRecordSelectActivity.class);
                break;
            // The picker opens on curSelectTime and cannot go past the current moment. On confirm,
            // the title becomes the chosen day, and the presenter receives that title text, not
            // the millisecond value, before getData reloads.
            case R.id.history_btn:
                /*年月日*/
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        curSelectTime =millseconds;
                        titleTv.setText(DateUtil.getDay(millseconds));
                        presenter.setCurTime(MyCommonUtil.getTextString(titleTv));
                        presenter.getData();
                    }
                }).setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId(getText(R.string.submit) + "")
                        .setTitleStringId("选择记录时间")
                        .setYearText(getText(R.string.year) + "")
                        .setMonthText(getText(R.string.month) + "")
                        .setDayText(getText(R.string.day) + "")
                        .setCyclic(false)
                        .setCurrentMillseconds(curSelectTime)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                        .setWheelItemTextSize(12)
                        .build();

                mDialogAll.show(getSupportFragmentManager(), "年月日");
                break;

        }
    }



    @Override
    public void refreshSuccess(List<BabyInfo> babyInfoList) {
        try {
            fRefreshManager.refreshComplete();
            adapter.setNewData(babyInfoList);
        } catch (Exception e) {
            LogUtil.e("HealthRecordActivity.java","refreshSuccess(行数：88)-->>[babyInfoList]"+e);
        }

    }

    @Override
    public void refreshFaild(String error) {
        try {
            fRefreshManager.refreshComplete();
            showSnackBar(error);
        } catch (Exception e) {
            LogUtil.e("HealthRecordActivity.java","refreshFaild(行数：98)-->>[error]"+e);
        }

    }


}

/*
 * Lists the user's babies and lets the user choose which of them to add a health record for. The
 * injected presenter loads the list and reports back through refreshSuccess or refreshFaild, which
 * fill the adapter. A tap on a row opens HealthRecordAddActivity for that baby alone. A long press
 * or the select button turns on multi-select mode: the tool bar is swapped for the select bar and
 * taps toggle each BabyInfo.isSelected flag. The adapter's isSelectEnble flag and the items'
 * isSelected flags are the state shared by every handler, and an RxBus event with code 203 closes
 * the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerHealthRecordSelectComponent;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 选择需要添加记录的宝宝
 */

public class HealthRecordSelectActivity extends BaseActivity implements HealthRecordSelectContract.View {
    /**
     * Loads the list when initData calls it, and answers through refreshSuccess or refreshFaild.
     */
    @Inject
    HealthRecordSelectContract.Presenter presenter;
    @Inject
    HealthRecordSelectAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.select_all_btn)
    TextView selectAllBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.select_bar)
    RelativeLayout selectBar;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_health_record_select;
    }

    @Override
    protected void setupInjector() {
        // The module receives this activity and frefreshLayout exactly as it is at this moment, so
        // that view must already be bound.
        DaggerHealthRecordSelectComponent.builder()
                .healthRecordSelectModule(new HealthRecordSelectModule(this, frefreshLayout))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        // Any exception during setup is logged and swallowed, so a failure here leaves the screen
        // open but only partly set up.
        try {
            titleTv.setText("添加健康记录");
            adapter.setOnItemClick(new HealthRecordSelectAdapter.OnItemClick() {
                @Override
                public void onItemClick(BabyInfo item, int position) {
                    // In select mode a tap flips the flag, and notifyItemChanged redraws only that
                    // row.
                    if (adapter.isSelectEnble) {
                        item.isSelected = !item.isSelected;
                        adapter.notifyItemChanged(position);
                    } else {
                        // A single item is still wrapped in a list, so HealthRecordAddActivity
                        // always gets the "baby" extra in the same shape as a multi-select submit.
                        List<BabyInfo> babyInfoList = new ArrayList<>();
                        babyInfoList.add(item);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("baby", (Serializable) babyInfoList);
                        openActivity(HealthRecordAddActivity.class, bundle);
                    }
                }

                @Override
                public void onItemLongClick(BabyInfo item, int position) {
                    // A long press toggles the mode; enterSelect and quitSelect then set the flag
                    // again and update the bars.
                    adapter.isSelectEnble = !adapter.isSelectEnble;
                    if (adapter.isSelectEnble) {
                        enterSelect();
                    } else {
                        quitSelect();
                    }
                }
            });
            // The progress view is shown before loading starts.
            frefreshLayout.showProgressView();
            presenter.initData();
            // 收到事件码203时关闭当前页面
            RxBus.getDefault().toObservableWithCode(203, String.class)
                    .compose(RxLifecycle.bind(this).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            finishActivity();
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("HealthRecordSelectActivity.java", "initData(行数：125)-->>[]" + e);
        }
    }

    @Override
    public void refreshSuccess(List<BabyInfo> list) {
        try {
            // refreshComplete is called on both the success and failure paths, so the refresh
            // state ends whichever way loading turns out.
            fRefreshManager.refreshComplete();
            adapter.setNewData(list);
        } catch (Exception e) {
            LogUtil.e("HealthRecordSelectActivity.java", "refreshSuccess(行数：162)-->>[babyInfoList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            fRefreshManager.refreshComplete();
            showSnackBar(error);
        } catch (Exception e) {
            LogUtil.e("HealthRecordSelectActivity.java", "refreshFaild(行数：172)-->>[error]" + e);
        }
    }

    @OnClick({R.id.back_btn, R.id.cancel_btn, R.id.select_btn, R.id.select_all_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        // The select button only enters select mode, while a long press toggles it.
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.cancel_btn:
                quitSelect();
                break;
            case R.id.select_btn:
                enterSelect();
                break;
            case R.id.select_all_btn:
                selectAll();
                break;
            case R.id.submit_btn:
                getSelected();
                break;
        }
    }

    /**
     * notifyDataSetChanged redraws every row so that all of them switch to the selection style.
     */
    private void enterSelect() {
        toolBar.setVisibility(View.GONE);
        selectBar.setVisibility(View.VISIBLE);
        adapter.isSelectEnble = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every isSelected flag in place. With no scheduler the stream runs on this thread, so
     * the rows are redrawn before this method returns. For example, rows A(selected) and B end up
     * both unselected.
     */
    private void quitSelect() {
        toolBar.setVisibility(View.VISIBLE);
        selectBar.setVisibility(View.GONE);
        adapter.isSelectEnble = false;
        // map changes the adapter's own items; toList serves only as a signal that the whole list
        // has been processed.
        Observable.fromIterable(adapter.getData())
                .map(new Function<BabyInfo, BabyInfo>() {
                    @Override
                    public BabyInfo apply(@NonNull BabyInfo babyInfo) throws Exception {
                        babyInfo.isSelected = false;
                        return babyInfo;
                    }
                })
                .toList()
                .compose(RxLifecycle.bind(this).<List<BabyInfo>>withSingle())
                .subscribe(new SingleObserver<List<BabyInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<BabyInfo> babyInfoList) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showShortToast("未知异常");
                    }
                });
    }

    /**
     * Marks every item as selected and turns the mode flag on, but leaves the visibility of the
     * tool bar and select bar unchanged.
     */
    private void selectAll() {
        adapter.isSelectEnble = true;
        Observable.fromIterable(adapter.getData())
                .map(new Function<BabyInfo, BabyInfo>() {
                    @Override
                    public BabyInfo apply(@NonNull BabyInfo babyInfo) throws Exception {
                        babyInfo.isSelected = true;
                        return babyInfo;
                    }
                })
                .toList()
                .compose(RxLifecycle.bind(this).<List<BabyInfo>>withSingle())
                .subscribe(new SingleObserver<List<BabyInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<BabyInfo> babyInfoList) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showShortToast("未知异常");
                    }
                });
    }

    /**
     * Collects the selected items in list order. For example, with three rows where the first and
     * third are selected, a two-element list is sent.
     */
    private void getSelected() {
        Observable.fromIterable(adapter.getData())
                .filter(new Predicate<BabyInfo>() {
                    @Override
                    public boolean test(@NonNull BabyInfo babyInfo) throws Exception {
                        return babyInfo.isSelected;
                    }
                })
                .toList()
                .compose(RxLifecycle.bind(this).<List<BabyInfo>>withSingle())
                .subscribe(new SingleObserver<List<BabyInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<BabyInfo> babyInfoList) {
                        // If nothing is selected, the user is warned and no screen is opened.
                        if (MyCommonUtil.isEmpty(babyInfoList)) {
                            showSnackBar("您没有选择任何孩子");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("baby", (Serializable) babyInfoList);
                        openActivity(HealthRecordAddActivity.class, bundle);
                        // Leaves select mode and clears the flags after the add screen has been
                        // opened.
                        quitSelect();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showShortToast("未知异常");
                    }
                });
    }
}

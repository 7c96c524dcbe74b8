/*
 * Shows each class's child health records for a chosen month. initData reads the stored user and
 * calls loginOutTime if there is no id. Otherwise it registers the tab listener, attaches the
 * expandable list adapter, writes the current year-month into timeTv and calls getClassList.
 * getClassList posts GET_GRADES_LIST, builds one tab per returned class and loads the first class
 * with getData(0). getData posts GET_STATIC_BY_GRADE_ID for the class at the given position and
 * the month text in timeTv. dealData then turns the records under each returned key into a child
 * list for the adapter. Selecting a tab or picking a month reruns getData with curPosition.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.support.design.widget.TabLayout;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ChildDailyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordExpandableListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 幼儿健康
 */

public class BabyHealthRecordFragment extends BaseFragment {
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_btn)
    LinearLayout timeBtn;

    /**
     * Created only in initData's logged-in branch; getData's success handler relies on that branch
     * having run.
     */
    HealthRecordExpandableListAdapter healthRecordExpandableListAdapter;
    /**
     * Replaced only by a non-empty class response. getData indexes it by tab position, so its
     * order matches the tabs.
     */
    List<ClassInfo> classInfoList;
    User user;
    /**
     * Starts at the current time. Each date set in the dialog overwrites it, and it becomes the
     * dialog's initial selection the next time.
     */
    long curSelectTime = System.currentTimeMillis();
    /**
     * Set on each tab selection and reused when the month changes, so a new month reloads the same
     * class.
     */
    int curPosition = 0;

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    protected int initView() {
        return R.layout.fragment_babyhearthfragment;
    }

    @Override
    protected void setupInjector() {
    }

    @Override
    protected void initData() {
        PreferencesUtil preferencesUtil = new PreferencesUtil(getActivity());
        user = preferencesUtil.getUser();
        tvContentTitle.setText("幼儿健康");
        // A missing user or an empty id skips all setup, so no tabs, adapter or requests are
        // created.
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
        } else {
            tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    curPosition = tab.getPosition();
                    getData(curPosition);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            healthRecordExpandableListAdapter = new HealthRecordExpandableListAdapter(getActivity());
            expandList.setAdapter(healthRecordExpandableListAdapter);
            // This label doubles as the search date: getData sends timeTv's text, so it must stay
            // in the year-month format.
            timeTv.setText(DateUtil.getCurDateStr(DateUtil.FORMAT_YM));
            getClassList();
        }
    }


    @OnClick(R.id.time_btn)
    public void onViewClicked() {
        // The dialog offers year and month only, starts at curSelectTime and is capped at the
        // current time, so a future month cannot be picked.
        TimePickerDialog mDialogYearMonth = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        curSelectTime = millseconds;
                        timeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM, curSelectTime));
                        // Before any class list has loaded, picking a month only updates the
                        // label.
                        if(MyCommonUtil.isEmpty(classInfoList)){
                            return;
                        }
                        //获取统计数据
                        getData(curPosition);
                    }
                })
                .setCancelStringId(getText(R.string.cancel) + "")
                .setSureStringId(getText(R.string.submit) + "")
                .setTitleStringId("选择时间")
                .setYearText(getText(R.string.year) + "")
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

        mDialogYearMonth.show(getChildFragmentManager(), "年月");
    }

    public void getClassList() {
        // The paging options are serialised into a string under page rather than nested as a JSON
        // object.
        JSONObject searchObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            searchObject.put("orderBy", "id");
            searchObject.put("order", "desc");
            // A page size of 100000 on page 1 asks for every class in one response.
            searchObject.put("pageSize", "100000");
            searchObject.put("pageNo", "1");
            jsonObject.put("requestCode", "GET_GRADES_LIST");
            jsonObject.put("page", searchObject.toString());
            jsonObject.put("schoolId", MyCommonUtil.getTextString(user.getSchoolId() + ""));
            jsonObject.put("gradeName", "");
        } catch (Exception e) {
            LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);
        }
        PostRequest<List<ClassInfo>> teacherPostRequest = OkGo.post();
        teacherPostRequest
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<ClassInfo>>(this) {
                    @Override
                    public void onSuccess(List<ClassInfo> classInfos, Call call, Response response) {
                        // An empty or null list leaves the existing tabs, classInfoList and
                        // records unchanged.
                        if (MyCommonUtil.isEmpty(classInfos)) {
                            return;
                        }
                        classInfoList = classInfos;
                        // Old tabs are removed first so that repeated loads do not duplicate them.
                        tabTitle.removeAllTabs();
                        for (int i = 0; i < classInfos.size(); i++) {
                            tabTitle.addTab(tabTitle.newTab().setText(classInfos.get(i).getName()));
                        }
                        // With fewer than five classes the tabs share the width. For example, 3
                        // classes give fixed tabs and 7 give a scrollable strip.
                        if (tabTitle.getTabCount() < 5) {
                            tabTitle.setTabMode(TabLayout.MODE_FIXED);
                        } else {
                            tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
                        }
                        getData(0);
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        showShortToast("错误代码：" + code + "," + msg);
                    }
                });

    }

    public void getData(int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_STATIC_BY_GRADE_ID");
            // If classInfoList is null or position is out of range, the exception is caught below,
            // and the request goes out without gradeId or searchDate.
            jsonObject.put("gradeId", classInfoList.get(position).getId());
            jsonObject.put("searchDate", MyCommonUtil.getTextString(timeTv));
        } catch (Exception e) {
            LogUtil.e("SignInMonthPresenter.java", "getCourseList(行数：53)-->>[date]" + e);
        }
        PostRequest<Map<String, List<ChildDailyInfo>>> teacherPostRequest = OkGo.post();
        teacherPostRequest
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<Map<String, List<ChildDailyInfo>>>(this) {
                    @Override
                    public void onSuccess(Map<String, List<ChildDailyInfo>> stringListMap, Call call, Response response) {
                        // A null map still stops the progress indicator and leaves the list as it
                        // was.
                        if (stringListMap == null) {
                            stopProgress();
                            return;
                        }
                        // Each response builds a new map, which replaces the adapter's previous
                        // data rather than merging with it.
                        final HashMap<String, List<BabyInfo>> ourRecord = new HashMap<>();
                        Set<Map.Entry<String, List<ChildDailyInfo>>> entries = stringListMap.entrySet();
                        for (Map.Entry<String, List<ChildDailyInfo>> sListEntry : entries) {
                            String key = sListEntry.getKey();
                            List<ChildDailyInfo> babyInfoList = sListEntry.getValue();
                            // Each key becomes one entry of the adapter's map, filled in by
                            // dealData.
                            dealData(ourRecord, key, babyInfoList);

                        }
                        healthRecordExpandableListAdapter.setHealthRecordMap(ourRecord);
                        healthRecordExpandableListAdapter.notifyDataSetChanged();
                        stopProgress();

                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        showShortToast("错误代码：" + code + "," + msg);
                    }
                });

    }

    /**
     * Flattens the records under one key into a single child list. Each record's children are
     * emitted in order, and addExtra gives each child that record's grade id, health fields and
     * createTime formatted as year-month-day. Children whose id was already seen are dropped.
     * Because concatMap keeps order, record A with children 1 and 2 followed by record B with
     * children 2 and 3 yields 1, 2 (from A) and 3. The lifecycle binding casts context to
     * BaseActivity, so the host must be one.
     */
    private void dealData(final Map<String, List<BabyInfo>> accountsKeyListenerMap, final String quarterStr, List<ChildDailyInfo> originList) {
        Observable.fromIterable(originList)
                .concatMap(new Function<ChildDailyInfo, ObservableSource<BabyInfo>>() {
                    @Override
                    public ObservableSource<BabyInfo> apply(@NonNull final ChildDailyInfo childDailyInfo) throws Exception {
                        return Observable.fromIterable(childDailyInfo.getChilds())
                                .concatMap(new Function<BabyInfo, ObservableSource<? extends BabyInfo>>() {
                                    @Override
                                    public ObservableSource<? extends BabyInfo> apply(@NonNull BabyInfo babyInfo) throws Exception {
                                        babyInfo.addExtra(childDailyInfo.getGradeId(), childDailyInfo.getBehavior(), childDailyInfo.getTemperature(),
                                                childDailyInfo.getSleep(), childDailyInfo.getDiet(), childDailyInfo.getDefecate(), childDailyInfo.getAbnormal(),
                                                childDailyInfo.getInfo(), DateUtil.getStrTime(DateUtil.FORMAT_YMD, childDailyInfo.getCreateTime()));
                                        return Observable.just(babyInfo);
                                    }
                                });
                    }
                }).distinct(new Function<BabyInfo, Integer>() {
            @Override
            public Integer apply(@NonNull BabyInfo babyInfo) throws Exception {
                return babyInfo.getId();
            }
        }).toList()
                .compose(RxLifecycle.bind((BaseActivity) context).<List<BabyInfo>>withSingle())
                .subscribe(new SingleObserver<List<BabyInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<BabyInfo> defaultAccountsKeyInfos) {
                        // A key is added only on success, so a key whose records fail to convert
                        // is absent from the adapter's map.
                        accountsKeyListenerMap.put(quarterStr, defaultAccountsKeyInfos);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the key is logged and named in a toast; getData's loop still
                        // processes the other keys.
                        LogUtil.e("BabyHealthRecordFragment.java", "dealData-->>[" + quarterStr + "]" + e);
                        showShortToast("数据解析错误：" + quarterStr);
                    }
                });

    }

}

/*
 * Builds the health-entry list for the user's default class on today's date, marking which
 * children already have a record. getData loads the day's records, labels them and keeps one per
 * child id. getMember then fetches the class roster and merges those records into it. getMember
 * reads the user field, so it depends on getData having loaded a user with a class id. Errors from
 * either request or from the streams reach refreshFaild; otherwise refreshSuccess receives the
 * roster.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ChildDailyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class HealthRecordSelectPresenter implements HealthRecordSelectContract.Presenter {

    private HealthRecordSelectContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;
    private String curTime;
    /**
     * Labels from the Abnormal array resource, looked up by the numeric entries of a record's
     * abnormal field.
     */
    private String[] abnormals;

    public HealthRecordSelectPresenter(HealthRecordSelectContract.View viewUI,
                                       RemoteRepository remoteRepository,
                                       LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        // Loaded at construction, so attachView must return a usable context by then.
        abnormals = viewUI.attachView().getResources().getStringArray(com.example.feng.mylovelookbaby.R.array.Abnormal);
    }

    @Override
    public void initData() {
        user = localRepository.getUser();
        // The search day is set only here, to today's date.
        curTime = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }
        getData();
    }

    @Override
    public void getData() {
        // The user is read again so that a refresh uses the current login and class.
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }
        if (MyCommonUtil.isEmpty(user.getDefaultGradeId())) {
            viewUI.refreshFaild("您没有选择班级");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // A failing put is logged, and the request goes out anyway with the keys already set.
            json.put("requestCode", "GET_BYGRADE_ID");
            json.put("gradeId", user.getDefaultGradeId());
            json.put("searchDate", curTime);
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        remoteRepository.getClassChildDaily(viewUI.getViewTag(), json, new MyCallback<List<ChildDailyInfo>>(viewUI) {
            @Override
            public void onSuccess(List<ChildDailyInfo> childDailyInfos, Call call, Response response) {
                if (viewUI == null) {
                    return;
                }
                if (MyCommonUtil.isEmpty(childDailyInfos)) {
                    // Even with no records the roster is still fetched, so the view lists every
                    // child with no health data attached.
                    getMember(null);
                    return;
                }
                List<BabyInfo> tempList = new ArrayList<>();
                for (int i = 0; i < childDailyInfos.size(); i++) {
                    if (MyCommonUtil.isEmpty(childDailyInfos.get(i).getChilds())) {
                        continue;
                    }
                    ChildDailyInfo dailyInfo = childDailyInfos.get(i);
                    for (int j = 0; j < dailyInfo.getChilds().size(); j++) {
                        BabyInfo info = dailyInfo.getChilds().get(j);
                        // The record's fields are copied onto the child object from the response,
                        // which later serves as the source for the merge.
                        info.addExtra(dailyInfo.getGradeId(), dailyInfo.getBehavior(), dailyInfo.getTemperature(),
                                dailyInfo.getSleep(), dailyInfo.getDiet(), dailyInfo.getDefecate(),
                                dailyInfo.getAbnormal(), dailyInfo.getInfo());
                        List<String> ills = new ArrayList<>();
                        // One fixed label is added per nonzero flag, in the order temperature,
                        // diet, sleep, defecate.
                        if (info.getTemperature() != 0) {
                            ills.add("体温异常");
                        }
                        if (info.getDiet() != 0) {
                            ills.add("饮食异常");
                        }
                        if (info.getSleep() != 0) {
                            ills.add("睡眠异常");
                        }
                        if (info.getDefecate() != 0) {
                            ills.add("排便异常");
                        }
                        if (!MyCommonUtil.isEmpty(info.getAbnormal())) {
                            // Comma-separated indexes into abnormals; for example, "1,3" adds
                            // abnormals[1] then abnormals[3]. Unparsable or out-of-range entries
                            // are logged and skipped.
                            String[] ill = info.getAbnormal().split(",");
                            if (!MyCommonUtil.isEmpty(ill)) {
                                for (int k = 0; k < ill.length; k++) {
                                    try {
                                        int abnormal = Integer.parseInt(ill[k]);
                                        ills.add(abnormals[abnormal]);
                                    } catch (Exception e) {
                                        LogUtil.e("HealthRecordPresenter.java", "onSuccess(行数：109)-->>[childDailyInfos, call, response]" + e);
                                    }
                                }
                            }
                        }
                        info.setIll(ills);
                        tempList.add(info);
                    }
                }
                // If every record lacked children the list stays empty, and this is handled the
                // same as having no records at all.
                if (MyCommonUtil.isEmpty(tempList)) {
                    getMember(null);
                    return;
                }
                // Reversing before distinct keeps each child's last record in response order;
                // records for child 4 in A and then B leave only B's copy.
                Collections.reverse(tempList);
                Observable.fromIterable(tempList)
                        .distinct(new Function<BabyInfo, Integer>() {
                            @Override
                            public Integer apply(@NonNull BabyInfo info) throws Exception {
                                return info.getId();
                            }
                        })
                        .toList()
                        .compose(RxLifecycle.bind((BaseActivity) viewUI.attachView()).withSingle())
                        .subscribe(new Consumer<List<BabyInfo>>() {
                            @Override
                            public void accept(@NonNull List<BabyInfo> info) throws Exception {
                                getMember(info);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                viewUI.refreshFaild("未知异常");
                            }
                        });
            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                if (viewUI == null) {
                    return;
                }
                viewUI.refreshFaild("错误代码：" + errorCode + "," + errorMsg);
            }
        });
    }

    @Override
    public void getMember(List<BabyInfo> tempList) {
        // Uses the user field set by getData, so a user with a class id must already be loaded
        // when this runs.
        remoteRepository.getClassInfo(user.getDefaultGradeId(), viewUI.getViewTag(), new MyCallback<ClassInfo>(viewUI) {
            @Override
            public void onSuccess(ClassInfo info, Call call, Response response) {
                if (viewUI == null) {
                    return;
                }
                // Without records, the roster children are shown unchanged; a null class info
                // gives a null list.
                if (MyCommonUtil.isEmpty(tempList)) {
                    viewUI.refreshSuccess(info == null ? null : info.getChilds());
                    return;
                }
                // With records but no roster children the view gets null, so records are never
                // shown without the roster.
                if (info == null ||MyCommonUtil.isEmpty(info.getChilds())) {
                    viewUI.refreshSuccess(null);
                    return;
                }
                // merge the recorded daily data into the full class member list
                Observable.fromIterable(info.getChilds())
                        .map(new Function<BabyInfo, BabyInfo>() {
                            @Override
                            public BabyInfo apply(@NonNull BabyInfo child) throws Exception {
                                // When called from getData, tempList holds at most one entry per
                                // id, so each child takes data from at most one record, even
                                // though the loop does not stop at a match.
                                for (BabyInfo temp : tempList) {
                                    if (temp.getId() == child.getId()) {
                                        child.addExtra(temp.getGradeId(), temp.getBehavior(), temp.getTemperature(),
                                                temp.getSleep(), temp.getDiet(), temp.getDefecate(),
                                                temp.getAbnormal(), temp.getInfo());
                                        child.setIll(temp.getIll());
                                        // isHasAdd marks a child that has a record for the day.
                                        // Children without a match are returned unchanged, and the
                                        // list keeps roster order.
                                        child.isHasAdd = true;
                                    }
                                }
                                return child;
                            }
                        })
                        .toList()
                        .compose(RxLifecycle.bind((BaseActivity) viewUI.attachView()).withSingle())
                        .subscribe(new Consumer<List<BabyInfo>>() {
                            @Override
                            public void accept(@NonNull List<BabyInfo> list) throws Exception {
                                // The result is the whole roster, so its size matches the class,
                                // not the number of records.
                                viewUI.refreshSuccess(list);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                viewUI.refreshFaild("未知异常");
                            }
                        });
            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                if (viewUI == null) {
                    return;
                }
                // A failure of the roster request also ends in refreshFaild with the code and
                // message, even when the records loaded.
                viewUI.refreshFaild("错误代码：" + errorCode + "," + errorMsg);
            }
        });
    }
}

/*
 * Fetches one day's health records for the user's default class and turns them into a per-child
 * list of problem labels. initData sets the date to today and checks the login, setCurTime lets
 * the view pick another day, and getData sends the class id and date to the remote repository. On
 * success, each child in each daily record receives that record's fields and labels. Duplicates by
 * child id are removed, keeping the last record for each child, and the result goes to
 * refreshSuccess. Request or stream errors go to refreshFaild.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ChildDailyInfo;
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

public class HealthRecordPresenter implements HealthRecordContract.Presenter {

    private HealthRecordContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;
    /**
     * Search date in DateUtil.FORMAT_YMD form. It is set to today by initData, replaced by
     * setCurTime, and read when getData builds the request.
     */
    private String curTime;
    private String[] temperatures;
    private String[] diets;
    private String[] defecate;
    /**
     * Label table from the Abnormal string array resource, indexed by the numbers in a record's
     * abnormal field.
     */
    private String[] abnormals;

    public HealthRecordPresenter(HealthRecordContract.View viewUI,
                                 RemoteRepository remoteRepository,
                                 LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        // This is loaded in the constructor, so attachView must already return a usable context
        // when the presenter is created.
        abnormals = viewUI.attachView().getResources().getStringArray(com.example.feng.mylovelookbaby.R.array.Abnormal);
    }

    @Override
    public void initData() {
        user = localRepository.getUser();
        // The date is set before the login check, so it holds today even when the flow stops for
        // an expired login.
        curTime = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }
        getData();
    }

    @Override
    public void setCurTime(String curTime) {
        // Only stores the date; getData must be called afterwards for the new day to be loaded.
        this.curTime = curTime;
    }

    @Override
    public void getData() {
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }
        if (MyCommonUtil.isEmpty(user.getDefaultGradeId())) {
            viewUI.refreshFaild("您没有选择班级");
            return;
        }
        // The request body holds the fixed requestCode, the class id and the search date. A
        // failing put is only logged, and the request is still sent with whatever keys were set.
        JSONObject json = new JSONObject();
        try {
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
                // An empty or missing response is shown as a null list, not as an error.
                if (MyCommonUtil.isEmpty(childDailyInfos)) {
                    viewUI.refreshSuccess(null);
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
                        // addExtra writes the record's fields onto the child object taken from the
                        // response, so that same object later carries the labels.
                        info.addExtra(dailyInfo.getGradeId(), dailyInfo.getBehavior(), dailyInfo.getTemperature(),
                                dailyInfo.getSleep(), dailyInfo.getDiet(), dailyInfo.getDefecate(),
                                dailyInfo.getAbnormal(), dailyInfo.getInfo());
                        List<String> ills = new ArrayList<>();
                        // Each nonzero flag among temperature, diet, sleep and defecate adds one
                        // fixed label, in that order.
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
                            // The abnormal field is a comma-separated list of indexes into
                            // abnormals; for "0,2", abnormals[0] and abnormals[2] follow the flag
                            // labels. A non-numeric or out-of-range entry throws, is logged and
                            // skipped, and the other labels stay.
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
                // Reversing first makes distinct keep the last record for each child id. If child
                // 7 appears in record A and then in record B, the reversed list starts with B, so
                // B's data survives. The shown list is also in reverse response order.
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
                                viewUI.refreshSuccess(info);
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

}

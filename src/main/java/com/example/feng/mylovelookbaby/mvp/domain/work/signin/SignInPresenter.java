/*
 * Presenter for the attendance sign-in screen. getData sends the school id and current coordinates
 * for the school's configuration. On success it chains into getCurDayRecord, which fetches today's
 * record. The view then receives both results together. signInWork and signInRest each send an
 * ADD_OR_UPDATE_RECORD request for clocking in or out. The user field is shared state: getData,
 * signInWork and signInRest reload it from the local repository. getCurDayRecord only reads it, so
 * one of those or initData must run first.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.signin;

import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInNeedInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SignInPresenter implements SignInContract.Presenter {
    private SignInContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;



    public SignInPresenter(SignInContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        user = localRepository.getUser();
        if(user == null || MyCommonUtil.isEmpty(user.getId())){
            viewUI.loginOutTime();
        }
    }

    @Override
    public void getData(double latitude,double longitude) {
        user = localRepository.getUser();
        if(user == null || MyCommonUtil.isEmpty(user.getId())){
            viewUI.loginOutTime();
        }else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("requestCode","GET_SCHOOL_CONFIG_BY_ID");
                jsonObject.put("schoolId",user.getSchoolId());
                jsonObject.put("latitude",latitude);
                jsonObject.put("longitude",longitude);
            } catch (Exception e) {
                LogUtil.e("SignInPresenter.java","getCourseList(行数：53)-->>[latitude, longitude]"+e);
            }
            // This path calls updateProgress, while the sign-in actions call showProgress.
            viewUI.updateProgress("获取信息中");
            remoteRepository.getSignInNeedInfo(viewUI.getViewTag(), jsonObject, new MyCallback<SignInNeedInfo>(viewUI) {
                @Override
                public void onSuccess(final SignInNeedInfo signInNeedInfo, Call call, Response response) {
                    // The config is not shown on its own. It is held and passed through so the
                    // view gets it together with today's record, with isNeed fixed to true.
                    getCurDayRecord(signInNeedInfo,true);
                }
            });
        }
    }

    @Override
    public void getCurDayRecord(final SignInNeedInfo signInNeedInfo,final boolean isNeed) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode","GET_RECORD_BY_CONDITION");
            // Uses the user field without reloading it. Calling this before user is set throws on
            // getId.
            jsonObject.put("teacherId",user.getId());
            // Today is taken from the device clock and formatted with DateUtil.FORMAT_YMD.
            jsonObject.put("date", DateUtil.getCurDateStr(DateUtil.FORMAT_YMD));
        } catch (Exception e) {
            LogUtil.e("SignInPresenter.java","getCourseList(行数：53)-->>[latitude, longitude]"+e);
        }
        remoteRepository.getSignInDayRecord(viewUI.getViewTag(), jsonObject, new MyCallback<SignInInfo>(viewUI) {
            @Override
            public void onSuccess(SignInInfo signInInfo, Call call, Response response) {
                if(viewUI != null){
                    viewUI.getDataSuccess(signInNeedInfo,signInInfo,isNeed);
                }
            }
        });
    }

    @Override
    public void signInWork(SignInInfo signInInfo, final String workTime, final int workStatus) {
        user = localRepository.getUser();
        if(user == null || MyCommonUtil.isEmpty(user.getId())){
            viewUI.loginOutTime();
        }else {
            JSONObject jsonObject = new JSONObject();
            JSONObject object = new JSONObject();
            try {
                // The "id" key is added only when an existing record is passed. With a null record
                // the object has no id.
                if(signInInfo != null){
                    object.put("id",signInInfo.getId());
                }
                object.put("teacherId",user.getId());
                object.put("schoolId",user.getSchoolId());
                object.put("workTime",workTime);
                object.put("workStatus",workStatus);
                jsonObject.put("requestCode","ADD_OR_UPDATE_RECORD");
                // As in the other requests, the record is sent as a JSON string under "object".
                jsonObject.put("object",object.toString());
            } catch (Exception e) {
                LogUtil.e("SignInPresenter.java","signInWork(行数：83)-->>[teacherId, schoolId, workTime, workStatus, date]"+e);
            }
            // Progress is shown only after the body is built and only on the logged-in branch.
            viewUI.showProgress("打卡中");
            remoteRepository.signInWork(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if(viewUI != null){
                        viewUI.signInWorkSuccess(workTime,workStatus);
                    }
                }
            });
        }
    }

    @Override
    public void signInRest(SignInInfo signInInfo, final String restTime, final int restStatus,int workStatus) {
        user = localRepository.getUser();
        if(user == null || MyCommonUtil.isEmpty(user.getId())){
            viewUI.loginOutTime();
        }else {
            JSONObject jsonObject = new JSONObject();
            JSONObject object = new JSONObject();
            try {
                if(signInInfo != null){
                    object.put("id",signInInfo.getId());
                }
                object.put("offWorkTime",restTime);
                object.put("offWorkStatus",restStatus);
                object.put("teacherId",user.getId());
                object.put("schoolId",user.getSchoolId());
                object.put("workStatus",workStatus);
                jsonObject.put("requestCode","ADD_OR_UPDATE_RECORD");
                jsonObject.put("object",object.toString());
            } catch (Exception e) {
                LogUtil.e("SignInPresenter.java","signInWork(行数：83)-->>[teacherId, schoolId, workTime, workStatus, date]"+e);
            }
            viewUI.showProgress("打卡中");
            remoteRepository.signInRest(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if(viewUI != null){
                        // Both clock-in and clock-out report through signInWorkSuccess, here with
                        // the off-work time and status that were sent.
                        viewUI.signInWorkSuccess(restTime,restStatus);
                    }
                }
            });
        }
    }
}

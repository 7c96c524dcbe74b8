/*
 * Presenter that adds a play-time window to a video and returns a locally built switch record on
 * success. initData caches the logged-in user from the local repository. addTime refuses to send
 * anything until that cache holds a user with an id. The success handler fills the record from
 * that cached user and the request values rather than from the response.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl;

import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PlayTimeSetPresenter implements PlayTimeSetContract.Presenter{
    private PlayTimeSetContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Set by initData; addTime depends on it for both its guard and the teacher fields of the
     * result.
     */
    private User user;


    public PlayTimeSetPresenter(PlayTimeSetContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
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
    public void addTime(final VideoInfo videoInfo, final String startTime, final String stopTime) {
        // This guard runs before any progress is shown. A missing session therefore sends no
        // request and only calls loginOutTime.
        if(user == null || MyCommonUtil.isEmpty(user.getId())){
            viewUI.loginOutTime();
            return;
        }
        viewUI.showProgress("添加中");
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("videoManagerId",videoInfo.getId());
            object.put("startDate",startTime);
            object.put("endtDate",stopTime);
            jsonObject.put("requestCode","VIDEO_MANAGER_SETTING");
            // The inner object travels as a string value, not as nested JSON.
            jsonObject.put("object",object.toString());
        } catch (Exception e) {
            LogUtil.e("PlayTimeControlPresenter.java","addTime(行数：73)-->>[videoInfo, startTime, stopTime]"+e);
        }
        remoteRepository.addTime(viewUI.getViewTag(), jsonObject ,
                new MyCallback<ClassInfo>(viewUI) {
                    @Override
                    public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                        if(viewUI != null){
                            VideoManagerSwitch vms = new VideoManagerSwitch();
                            vms.setTeacherName(user.getTeacherName());
                            // The setting time is the device clock in milliseconds when the
                            // success arrives, not a value from the server.
                            vms.setSettingTime(System.currentTimeMillis());
                            vms.setStartDate(startTime);
                            vms.setEndtDate(stopTime);
                            vms.setVideoManagerId(videoInfo.getId());
                            // The teacher id is parsed from the user's string id, e.g. "12"
                            // becomes 12. A non-numeric id makes Integer.parseInt throw
                            // NumberFormatException inside the callback.
                            vms.setTeacherId(Integer.parseInt(user.getId()));
                            viewUI.addTimeSuccess(videoInfo,vms);
                        }
                    }
                });
    }
}

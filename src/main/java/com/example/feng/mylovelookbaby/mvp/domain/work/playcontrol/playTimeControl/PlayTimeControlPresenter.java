/*
 * Presenter for a screen that adds and deletes play-time windows on a video. Each action shows
 * progress on the view, builds a JSON body, and sends it to the remote repository with the view's
 * tag. On success it reports back to the view. The shared state is the user field, which only
 * initData fills. addTime's success handler reads that field, so initData must run before it.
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

public class PlayTimeControlPresenter implements PlayTimeControlContract.Presenter{
    private PlayTimeControlContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Cached login user, assigned only in initData and read later when building the returned
     * switch.
     */
    private User user;


    public PlayTimeControlPresenter(PlayTimeControlContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        user = localRepository.getUser();
        // A null user or empty id only triggers loginOutTime. initData returns normally either way
        // and keeps the null user.
        if(user == null || MyCommonUtil.isEmpty(user.getId())){
            viewUI.loginOutTime();
        }
    }

    @Override
    public void addTime(final VideoInfo videoInfo, final String startTime, final String stopTime) {
        viewUI.showProgress("添加中");
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        // The window fields are serialized to a string and stored under "object". The body
        // therefore carries a JSON string, for example
        // {"requestCode":"VIDEO_MANAGER_SETTING","object":"{\"videoManagerId\":…,\"startDate\":…,\"endtDate\":…}"}.
        try {
            object.put("videoManagerId",videoInfo.getId());
            object.put("startDate",startTime);
            object.put("endtDate",stopTime);
            jsonObject.put("requestCode","VIDEO_MANAGER_SETTING");
            jsonObject.put("object",object.toString());
        } catch (Exception e) {
            LogUtil.e("PlayTimeControlPresenter.java","addTime(行数：73)-->>[videoInfo, startTime, stopTime]"+e);
        }
        remoteRepository.addTime(viewUI.getViewTag(), jsonObject ,
                new MyCallback<ClassInfo>(viewUI) {
                    @Override
                    public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                        if(viewUI != null){
                            // The response body is not used. The view receives the added window,
                            // built from the request values and the cached user.
                            VideoManagerSwitch vms = new VideoManagerSwitch();
                            vms.setTeacherName(user.getTeacherName());
                            vms.setStartDate(startTime);
                            vms.setEndtDate(stopTime);
                            vms.setVideoManagerId(videoInfo.getId());
                            viewUI.addTimeSuccess(videoInfo,vms);
                        }
                    }
                });
    }

    @Override
    public void deleteTime(final VideoManagerSwitch data, final int position) {
        viewUI.showProgress("删除中");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode","DELETE_VIDEO_SWITCH");
            // "ids" carries this single switch's id.
            jsonObject.put("ids",data.getId());
        } catch (Exception e) {
            LogUtil.e("PlayTimeControlPresenter.java","addTime(行数：73)-->>[videoInfo, startTime, stopTime]"+e);
        }
        remoteRepository.deleteTime(viewUI.getViewTag(), jsonObject,
                new MyCallback<String>(viewUI) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if(viewUI != null){
                            viewUI.deleteTimeSuccess(data,position);
                        }
                    }
                });
    }
}

/*
 * Presenter for a video channel control screen. initData loads the stored user and either reports
 * a login timeout or fetches the school's channel list through getData. getPlayUrl asks the server
 * for a play address for one channel. setIsOpen flips a channel's open status on the server and
 * changes the local VideoInfo only after the server confirms. Every request after initData relies
 * on the user it stored, for the school id.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol;

import android.util.Log;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PlayControlPresenter implements PlayControlContract.Presenter {


    private static final int PLAY_TYPE = 0;
    private User user;
    private PlayControlContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    public PlayControlPresenter(PlayControlContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
            } else {
                getData();
            }
        } catch (Exception e) {
            // Any exception from the repository or the view is only logged; the view gets no
            // callback.
            LogUtil.e("VideoGroundPresenter.java", "initData(行数：36)-->>[]" + e);
        }
    }

    @Override
    public void getData() {
        try{
            // If initData has not set a user, no request is sent and the view gets no callback.
            if (user != null) {
                // The school id is sent as a string, and the returned list goes to the view
                // through refreshSuccess.
                remoteRepository.getVideoInfo(user.getSchoolId() + "", viewUI.getViewTag(), new MyCallback<List<VideoInfo>>(viewUI) {
                    @Override
                    public void onSuccess(List<VideoInfo> videoInfos, Call call, Response response) {
                        if (viewUI != null) {
                            viewUI.refreshSuccess(videoInfos);
                        }
                    }

                    @Override
                    public void onMyError(int errorCode, String errorMsg) {
                        if (viewUI != null) {
                            viewUI.refreshFaild("错误代码：" + errorCode + "," + errorMsg);
                        }
                    }
                });
            }
        }catch (Exception e){
            // Exceptions from building or sending the request are only logged here and never reach
            // the view.
            Log.e("111", "getData: user 为null");
        }


    }




    @Override
    public void getPlayUrl(final VideoInfo vvideoInfo, final int position) {
        JSONObject params = new JSONObject();
        try {
            params.put("requestCode", "PLAY_VIDEO");
            params.put("channelId", vvideoInfo.getChannelId());
            params.put("playType", 0);
            params.put("type", 0);
            params.put("serviceCode", vvideoInfo.getServiceCode());
        } catch (Exception e) {
            LogUtil.e("ClassVideoPresenter.java", "getPlayUrl(行数：98)-->>[videoInfo, position]" + e);
        }
        // Progress shows while the URL is fetched and is stopped in onSuccess only when a
        // non-empty URL comes back.
        viewUI.showProgress("获取信息中");

        remoteRepository.getPlayUrl(viewUI.getViewTag(), params, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String playUrl, Call call, Response response) {
                // An empty URL from the server counts as a failure and is passed to this
                // callback's own onMyError with code -1.
                if (MyCommonUtil.isEmpty(playUrl)) {
                    onMyError(-1, "未知异常");
                } else {
                    if (viewUI != null) {
                        viewUI.stopProgress();
                        viewUI.getPlayUrlSuccess(vvideoInfo, position, playUrl);
                    }
                }
            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                if (viewUI != null) {
                    // Both server errors and an empty URL are shown through refreshFaild.
                    viewUI.refreshFaild("错误代码：" + errorCode + "," + errorMsg);
                }
            }
        });

    }

    @Override
    public void setIsOpen(final VideoInfo videoInfo, final int position) {

        JSONObject params = new JSONObject();
        final int status;
        // Status toggles between 1 and 2: a channel at 1 is sent 2, and any other value, such as 2
        // or 0, is sent 1.
        if(videoInfo.getStatus()==1){
            status = 2;
        }else{
            status = 1;
        }
        try {
            params.put("requestCode", "SWITCH_SCHOOL_VIDEO");
            params.put("serviceCode", videoInfo.getServiceCode());
            params.put("channelId", videoInfo.getChannelId());
            params.put("status", status);
            // user must already be set by initData; if it is null, the exception is logged and the
            // request is still sent without schoolId.
            params.put("schoolId", user.getSchoolId());
        } catch (Exception e) {
            LogUtil.e("ClassVideoPresenter.java", "getPlayUrl(行数：98)-->>[videoInfo, position]" + e);
        }
        viewUI.showProgress("设置中");
        // This switch request uses the same repository method as the play URL lookup and differs
        // only in its request code and params.
        remoteRepository.getPlayUrl(viewUI.getViewTag(), params, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.stopProgress();
                    // The local VideoInfo changes only after the server accepts the switch, so on
                    // failure it keeps the status it had.
                    videoInfo.setStatus(status);
                    viewUI.setIsOpenSuccess(videoInfo,position);
                }

            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                if (viewUI != null) {
                    // On failure the progress is stopped and the error is shown through
                    // refreshFaild, the same way as a failed play URL lookup.
                    viewUI.stopProgress();
                    viewUI.refreshFaild("错误代码：" + errorCode + "," + errorMsg);
                }
            }
        });
    }

    @Override
    public void editChannelName(VideoInfo info, int position) {

    }
}

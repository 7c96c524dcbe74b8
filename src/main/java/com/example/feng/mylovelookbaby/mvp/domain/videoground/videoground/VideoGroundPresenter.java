/*
 * Loads pages of videos for one video type, limited to the stored user's school, and reports them
 * to the view as refreshes or appended pages. The user is read from preferences once in the
 * constructor and initData does nothing, so getData can be called right after construction.
 * getData and its response callbacks share the paging state in curPage and maxPage.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class VideoGroundPresenter implements VideoGroundContract.Presenter {
    private VideoGroundContract.View viewUI;
    private RemoteRepository remoteRepository;
    private User user;

    public VideoGroundPresenter(VideoGroundContract.View viewUI,
                                RemoteRepository remoteRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        // The user is captured only once, here, so a later change to the stored preferences does
        // not reach this presenter; getData dereferences it.
        this.user = PreferencesUtil.getUser();
    }


    @Override
    public void initData() {

    }

    private int curPage = 1;
    private int maxPage = 10;

    @Override
    public void getData(final boolean isRefresh, int videoTypeId) {
        // Same paging guard as the comment list. For example, with maxPage 5, load-more stops
        // sending requests once curPage reaches 5 and passes null to loadMoreSuccess instead.
        if (!isRefresh && curPage >= maxPage) {
            viewUI.loadMoreSuccess(null);
            return;
        }
        JSONObject params = new JSONObject();
        JSONObject parent = new JSONObject();
        try {
            params.put("orderBy", "createTime");
            params.put("order", "desc");
            // Pages hold 20 items, newest createTime first; load-more asks for curPage + 1.
            params.put("pageSize", "20");
            params.put("pageNo", isRefresh ? 1 : curPage + 1);
            parent.put("requestCode", "GET_VIDEO_PAGE");
            parent.put("page", params.toString());
            parent.put("schoolId", user.getSchoolId());
            parent.put("schoolId", user.getSchoolId());
            // The request is filtered by school, status 2 and the type id, which the + ""
            // concatenation sends as a string.
            parent.put("status", 2);
            parent.put("videoTypeId", videoTypeId + "");
        } catch (Exception e) {
            LogUtil.e("VideoGroundPresenter.java", "getCourseList(行数：63)-->>[isRefresh]" + e);
        }
        remoteRepository.getVideoGround(viewUI.getViewTag(), parent, new MyCallback<List<VideoInfo>>(viewUI) {
            @Override
            public void onSuccess(List<VideoInfo> videoInfos, Call call, Response response) {
                try {
                    if (viewUI != null) {
                        if (isRefresh) {
                            // curPage moves only on success: refresh resets it to 1 and load-more
                            // increments it, so a failed load-more retries the same page.
                            curPage = 1;
                            viewUI.refreshSuccess(videoInfos);
                        } else {
                            curPage++;
                            viewUI.loadMoreSuccess(videoInfos);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("VideoGroundPresenter.java", "onSuccess(行数：76)-->>[videoInfos, call, response]" + e);
                }
            }

            @Override
            public void onPageResult(ResultModle.PageResult result) {
                super.onPageResult(result);
                // The server's total page count replaces maxPage and bounds later load-more calls.
                maxPage = result.getTotalPage();
            }

            @Override
            public void onMyError(int errcode, String msg) {
                try {
                    if (viewUI != null) {
                        // Errors go to refreshFaild or loadMoreFaild according to the same flag,
                        // with the code and message in one string.
                        if (isRefresh) {
                            viewUI.refreshFaild("错误代码：" + errcode + "," + msg);
                        } else {
                            viewUI.loadMoreFaild("错误代码：" + errcode + "," + msg);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("ClassNewsPresenter.java", "onSuccess(行数：87)-->>[classNewsInfos, call, response]" + e);
                }
            }
        });
    }
}

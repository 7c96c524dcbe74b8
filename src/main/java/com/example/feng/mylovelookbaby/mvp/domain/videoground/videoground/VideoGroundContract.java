/*
 * Declares the video list pair for one video type: getData pages videos by type id, and the view
 * has separate callbacks for refresh and load more.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;

import java.util.List;

/**
 * 视频广场列表
 */
public interface VideoGroundContract {
    interface Presenter extends BasePresenter {
        void getData(boolean isRefresh, int videoTypeId);
    }

    interface View extends BaseView {
        void refreshSuccess(List<VideoInfo> videos);
        void loadMoreSuccess(List<VideoInfo> videos);
        void refreshFaild(String error);
        void loadMoreFaild(String error);
        /**
         * Takes only a video id string, not a VideoInfo.
         */
        void playVideo(String videoId);
    }
}

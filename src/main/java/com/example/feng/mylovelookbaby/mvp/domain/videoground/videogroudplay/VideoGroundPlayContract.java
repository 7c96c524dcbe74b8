/*
 * Declares the presenter and view for playing a video square video. The presenter pages its
 * comments, handles point, comment and add-watch clicks, and uploads or updates a screenshot. The
 * click callbacks carry the list position back, so the view can change that one row.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay;

import android.graphics.Bitmap;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.CommentInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;

import java.util.List;

/**
 * 视频广场播放
 */
public interface VideoGroundPlayContract {
    interface Presenter extends BasePresenter {
        /**
         * isRefresh separates a first page from a further page, matching the refresh and load-more
         * callbacks below.
         */
        void getData(boolean isRefresh, VideoInfo videoInfo);
        void pointClick(VideoInfo videoInfo, int position);
        void commentClick(String comment, VideoInfo videoInfo, int position);
        void addWatchClick(VideoInfo videoInfo, int position);
        void uploadScreenshot(Bitmap bitmap, VideoInfo videoInfo);
        /**
         * Neither screenshot method has a matching view callback in this contract.
         */
        void updateScreenshot(String address, VideoInfo videoInfo);
    }

    interface View extends BaseView {
        void refreshSuccess(List<CommentInfo> commentDtos);
        void refreshFaild(String msg);
        void loadMoreSuccess(List<CommentInfo> commentDtos);
        void loadMoreFaild(String msg);
        void pointSuccess(VideoInfo videoInfo, int position);
        void commentSuccess(String comment, VideoInfo videoInfo, int position);
    }
}

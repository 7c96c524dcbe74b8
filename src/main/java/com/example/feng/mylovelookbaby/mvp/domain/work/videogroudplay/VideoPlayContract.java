/*
 * Declares the playback screenshot pair: the presenter uploads a Bitmap, or updates a screenshot
 * by address, for a VideoInfo, and the view declares no callbacks beyond BaseView.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay;

import android.graphics.Bitmap;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;

/**
 * 视频播放(截图)
 */
public interface VideoPlayContract {
    interface Presenter extends BasePresenter {
        void uploadScreenshot(Bitmap bitmap, VideoInfo videoInfo);
        void updateScreenshot(String address, VideoInfo videoInfo);
    }

    interface View extends BaseView {
    }
}

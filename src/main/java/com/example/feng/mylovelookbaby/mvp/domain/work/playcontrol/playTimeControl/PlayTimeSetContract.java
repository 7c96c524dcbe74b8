/*
 * Declares a single-purpose time slot pair with only addTime; the view receives the VideoInfo and
 * the new VideoManagerSwitch.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;

/**
 * 设置视频开放时间
 */
public interface PlayTimeSetContract {
    interface Presenter extends BasePresenter {
        void addTime(VideoInfo videoInfo, String startTime, String stopTime);
    }

    interface View extends BaseView {
        void addTimeSuccess(VideoInfo videoInfo, VideoManagerSwitch videoManagerSwitch);
    }
}

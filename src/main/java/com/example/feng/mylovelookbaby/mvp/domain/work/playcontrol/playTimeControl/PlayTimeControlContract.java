/*
 * Declares the pair for a video's open time slots. addTime takes start and stop strings, and
 * deleteTime removes one VideoManagerSwitch by position. The view gets either the created switch
 * or the removed one with its position.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;

/**
 * 视频开放时间段
 */
public interface PlayTimeControlContract {
    interface Presenter extends BasePresenter {
        void addTime(VideoInfo videoInfo, String startTime, String stopTime);
        void deleteTime(VideoManagerSwitch data, int position);
    }

    interface View extends BaseView {
        void addTimeSuccess(VideoInfo videoInfo, VideoManagerSwitch videoManagerSwitch);
        void deleteTimeSuccess(VideoManagerSwitch videoManagerSwitch, int position);
    }
}

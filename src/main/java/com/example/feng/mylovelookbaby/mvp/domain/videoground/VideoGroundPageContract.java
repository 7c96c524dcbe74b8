/*
 * Declares the video square category pair: the presenter's getData ends on the view as either a
 * list of VideoTypeInfo or an error message.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoTypeInfo;

import java.util.List;

/**
 * 视频广场分类
 */
public interface VideoGroundPageContract {
    interface Presenter extends BasePresenter {
        void getData();
    }

    interface View extends BaseView {
        void getDataSuccess(List<VideoTypeInfo> videoTypeInfoList);
        void getDataFaild(String error);
    }
}

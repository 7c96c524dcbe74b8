/*
 * Declares the video access control pair. The presenter loads videos, fetches a play URL, toggles
 * whether a video is open and renames a channel, and each item call carries its list position.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;

import java.util.List;

/**
 * 视频开放控制
 */
public interface PlayControlContract {
    interface Presenter extends BasePresenter {
        void getData();
        void getPlayUrl(VideoInfo videoInfo, int position);
        void setIsOpen(VideoInfo videoInfo, int position);
        /**
         * Has no matching view callback in this contract, unlike getPlayUrl and setIsOpen.
         */
        void editChannelName(VideoInfo info, int position);
    }

    interface View extends BaseView {
        void refreshSuccess(List<VideoInfo> videos);
        void refreshFaild(String error);
        void getPlayUrlSuccess(VideoInfo videoInfo, int position, String playUrl);
        void setIsOpenSuccess(VideoInfo videoInfo, int position);
    }
}

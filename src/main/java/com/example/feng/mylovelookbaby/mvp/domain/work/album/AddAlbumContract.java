/*
 * Declares the new album pair: the presenter takes only a name, and the view adds no callbacks
 * beyond BaseView.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;

/**
 * 新建相册
 */
public interface AddAlbumContract {
    interface Presenter extends BasePresenter {
        void addAlbumName(String albumName);
    }

    interface View extends BaseView {
    }
}

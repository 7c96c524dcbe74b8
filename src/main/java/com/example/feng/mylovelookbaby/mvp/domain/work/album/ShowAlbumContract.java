/*
 * Declares the album detail pair. The view shows one AlbumInfo, either on refresh or after an
 * update, and the presenter starts photo adding for an album or updates its photos.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;

/**
 * 相册详情
 */
public interface ShowAlbumContract {
    interface Presenter extends BasePresenter {
        void loadAddAlbumPhoto(AlbumInfo albumInfo);
        void updateAlbumPhoto(AlbumInfo albumInfo);
    }

    interface View extends BaseView {
        void refreshSuccess(AlbumInfo albumInfo);
        void refreshFaild(String error);
        void updateAlbumSuccess(AlbumInfo albumInfo);
    }
}

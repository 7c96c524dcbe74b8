/*
 * Declares the album management pair. The presenter pages albums and acts on one album at a time
 * to open, delete or rename it, passing its list position along.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;

import java.util.List;

/**
 * 相册
 */
public interface AlbumContract {
    interface Presenter extends BasePresenter {
        /**
         * isRefresh picks a first page over a further one, matching the refresh and load-more view
         * callbacks.
         */
        void getData(boolean isRefresh);
        void loadItemAlbum(AlbumInfo albumInfo, int position);
        void deleteAlbum(AlbumInfo albumInfo, int position);
        void editAlbumName(AlbumInfo albumInfo, int position);
    }

    interface View extends BaseView {
        void refreshSuccess(List<AlbumInfo> albumList);
        void loadMoreSuccess(List<AlbumInfo> albumList);
        /**
         * Echoes the album and position so the view can drop that single row.
         */
        void deleteSuccess(AlbumInfo albumInfo, int position);
        void refreshFaild(String error);
        void loadMoreFaild(String error);
    }
}

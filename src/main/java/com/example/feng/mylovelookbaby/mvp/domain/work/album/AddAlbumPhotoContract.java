/*
 * Declares the pair for adding photos to an album. The presenter uploads picked images, and the
 * view gets the uploaded names as one string, the same type addAlbumPhoto takes with the target
 * AlbumInfo.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 上传照片到相册
 */
public interface AddAlbumPhotoContract {
    interface Presenter extends BasePresenter {
        void addAlbumPhoto(AlbumInfo albumInfo, String images);
        void uploadImages(List<ImageItem> pathList);
        /**
         * Takes no arguments, so the album to update is not passed in this call.
         */
        void updateAlbum();
    }

    interface View extends BaseView {
        void uploadImagesSuccess(String imgNames);
    }
}

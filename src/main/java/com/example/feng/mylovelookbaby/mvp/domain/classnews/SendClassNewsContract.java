/*
 * Declares the presenter and view for posting class news. The presenter uploads picked ImageItem
 * files and sends text with images. The view receives the uploaded addresses as one string, the
 * same type sendClassNews takes for its images.
 */
package com.example.feng.mylovelookbaby.mvp.domain.classnews;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 发布班级动态
 */
public interface SendClassNewsContract {
    interface Presenter extends BasePresenter {
        void sendClassNews(String info, String schoolImages);
        void uploadImages(List<ImageItem> images);
    }

    interface View extends BaseView {
        void uploadImagesSuccess(String urls);
    }
}

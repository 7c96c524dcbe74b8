/*
 * Declares the personal page pair: one getData call on the presenter, and view callbacks for
 * refresh success or failure and for showing a whole User or only its head image or name.
 */
package com.example.feng.mylovelookbaby.mvp.domain.user;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;

/**
 * 我的
 */
public interface UserContract {
    interface Presenter extends BasePresenter {
        void getData();
    }

    interface View extends BaseView {
        void refreshSuccess(User user);
        void refreshFaild(String error);
        void showInfo(User user);
        void showHeadImage(String headImage);
        void showName(String name);
    }
}

/*
 * Declares the login pair: the presenter takes an account and password, and the view can fill both
 * fields back in and is told when login succeeds.
 */
package com.example.feng.mylovelookbaby.mvp.domain.init.login;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;

/**
 * 登录
 */
public interface LoginContract {
    interface Presenter extends BasePresenter {
        void login(String account, String password);
    }

    interface View extends BaseView {
        void showInfo(String account, String pwd);
        void loginSuccess();
    }
}

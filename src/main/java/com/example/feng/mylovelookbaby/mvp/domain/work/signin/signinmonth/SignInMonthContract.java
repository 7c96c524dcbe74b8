/*
 * Declares the monthly attendance pair. getData loads a month by date string and getDayRecord
 * loads one day. The view shows the month summary, a day's SignInInfo and the user.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;

/**
 * 月考勤记录
 */
public interface SignInMonthContract {
    interface Presenter extends BasePresenter {
        void getData(String date);
        void getDayRecord(String day);
    }

    interface View extends BaseView {
        void getMonthSuccess(String date, SignInMonthInfo signInMonthInfo);
        void getDaySuccess(String date, SignInInfo signInInfo);
        void showUserInfo(User user);
    }
}

/*
 * Declares the attendance sign-in pair. getData takes a latitude and longitude, and the presenter
 * can fetch the day's record and sign in for work or rest.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.signin;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInNeedInfo;

/**
 * 考勤签到
 */
public interface SignInContract {
    interface Presenter extends BasePresenter {
        void getData(double latitude, double longitude);
        /**
         * isNeed comes with the SignInNeedInfo, and the view's getDataSuccess also carries a
         * separate loading flag.
         */
        void getCurDayRecord(SignInNeedInfo signInNeedInfo, boolean isNeed);
        void signInWork(SignInInfo signInInfo, String workTime, int workStatus);
        /**
         * Takes the current work status as well as the rest status.
         */
        void signInRest(SignInInfo signInInfo, String restTime, int restStatus, int workStatus);
    }

    interface View extends BaseView {
        void getDataSuccess(SignInNeedInfo needInfo, SignInInfo info, boolean loading);
        void signInWorkSuccess(String workTime, int workStatus);
    }
}

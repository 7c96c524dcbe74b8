/*
 * Declares the health record pair: setCurTime gives the presenter a time string, and getData
 * delivers a BabyInfo list or an error to the view.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;

import java.util.List;

/**
 * 健康记录
 */
public interface HealthRecordContract {
    interface Presenter extends BasePresenter {
        void setCurTime(String curTime);
        void getData();
    }

    interface View extends BaseView {
        void refreshSuccess(List<BabyInfo> babyInfoList);
        void refreshFaild(String error);
    }
}

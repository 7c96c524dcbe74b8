/*
 * Declares the pair for choosing children for a health record. getData loads the BabyInfo list and
 * getMember takes a temporary list. Both outcomes reach the view as a list or an error.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;

import java.util.List;

/**
 * 选择记录健康的幼儿
 */
public interface HealthRecordSelectContract {
    interface Presenter extends BasePresenter {
        void getData();
        void getMember(List<BabyInfo> tempList);
    }

    interface View extends BaseView {
        void refreshSuccess(List<BabyInfo> list);
        void refreshFaild(String error);
    }
}

/*
 * Declares the pair for adding a health record, with one success callback and no failure callback.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;

/**
 * 添加健康记录
 */
public interface HealthRecordAddContract {
    interface Presenter extends BasePresenter {
        void getData();
        /**
         * babyIds is one string covering several children; the int scores and abnormal text match
         * the fields that BabyInfo.addExtra sets.
         */
        void addHealthRecord(String babyIds, int behavior, int temperature, int sleep, int diet, int defecate, String abnormal, String info);
    }

    interface View extends BaseView {
        void addSuccess();
    }
}

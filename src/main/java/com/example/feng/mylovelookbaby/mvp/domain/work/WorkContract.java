/*
 * Declares the workbench pair. The presenter loads the class list, fetches one class by id, and
 * reads or sets the default class. The view gets all ClassData with a message, or an error.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.db.bean.ClassData;

import java.util.List;

/**
 * 工作台
 */
public interface WorkContract {
    interface Presenter extends BasePresenter {
        void getData();
        void getClassInfo(String classId);
        void setDefaultClassId(ClassData classData);
        /**
         * The only presenter method here that returns a value, so the caller reads the default
         * class id directly.
         */
        String getDefaultClassId();
    }

    interface View extends BaseView {
        void refreshSuccess(List<ClassData> allClassDatas, String msg);
        void refreshFaild(String msg);
    }
}

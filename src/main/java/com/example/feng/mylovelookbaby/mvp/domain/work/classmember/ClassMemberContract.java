/*
 * Declares the class member pair: getData returns the ClassInfo together with its member rows, and
 * deleting a member passes its position through to deleteSuccess.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.classmember;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassMemberInfo;

import java.util.List;

/**
 * 班级成员
 */
public interface ClassMemberContract {
    interface Presenter extends BasePresenter {
        void getData();
        void deleteClick(ClassMemberInfo member, int position);
    }

    interface View extends BaseView {
        /**
         * Members arrive as one flat ClassMemberInfo list, which can hold group title rows as well
         * as member rows.
         */
        void refreshSuccess(ClassInfo classInfo, List<ClassMemberInfo> list);
        void refreshFaild(String error);
        void deleteSuccess(ClassMemberInfo data, int position);
    }
}

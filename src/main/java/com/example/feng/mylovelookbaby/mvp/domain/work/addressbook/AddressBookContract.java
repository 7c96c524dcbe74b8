/*
 * Declares the parent address book pair: the presenter loads, adds and deletes User entries, and
 * each outcome has its own view callback.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.addressbook;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;

import java.util.List;

/**
 * 通讯录(家长列表)
 */
public interface AddressBookContract {
    interface Presenter extends BasePresenter {
        void getData();
        void add(User user);
        /**
         * The position passes through to deleteSuccess, so the view can remove that row without
         * searching for the user.
         */
        void delete(User user, int position);
    }

    interface View extends BaseView {
        void refreshSuccess(List<User> userList);
        void refreshFaild(String error);
        void addSuccess(User user);
        void deleteSuccess(User user, int position);
    }
}

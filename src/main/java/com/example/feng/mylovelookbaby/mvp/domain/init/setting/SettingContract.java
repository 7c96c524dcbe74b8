/*
 * Pairs the settings screen's presenter and view. The presenter changes one profile field at a
 * time and pushes the whole user through updateUser, and it also checks for app updates and logs
 * out. The view shows a user and refreshes.
 */
package com.example.feng.mylovelookbaby.mvp.domain.init.setting;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;

public interface SettingContract {
    interface Presenter extends BasePresenter {
        void getData();

        void setIsRememberPassword(boolean isRememberPassword);

        void checkUpdate();

        void uploadUserHeadImage(String image);

        void updateUserHeadImage(String url);

        void updateUserHeadName(String name);

        void updateUserBirthTime(long time, String birthTime);

        void updateUserSex(int sex);

        void updateUserEducation(int education);

        void updateUserPassword(String oldPassword, String newPassword);

        void updateUser(User temp);

        void logout();
    }

    interface View extends BaseView {
        void showInfo(User user);

        void update();
    }
}

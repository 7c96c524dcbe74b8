/*
 * Loads the stored user from the local repository and hands it to the view, sending the view to
 * its login-timeout path when no user or no user id is stored.
 */
package com.example.feng.mylovelookbaby.mvp.domain.user;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class UserPresenter implements UserContract.Presenter {

    private UserContract.View viewUI;
    private LocalRepository repository;
    private User user;

    public UserPresenter(UserContract.View viewUI, LocalRepository repository){
        this.viewUI = viewUI;
        this.repository = repository;
    }

    @Override
    public void initData() {
        try {
            user = repository.getUser();
            // A null user and a user with an empty id are treated alike, so showInfo only receives
            // a user that has an id.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
                return;
            }
            viewUI.showInfo(user);

        } catch (Exception e) {
            LogUtil.e("UserPresenter.java", "initData(行数：34)-->>[]" + e);
        }
    }

    @Override
    public void getData() {
        // There is no null or empty-id check here, so refreshSuccess receives whatever the
        // repository returns.
        user = repository.getUser();
        viewUI.refreshSuccess(user);
    }
}

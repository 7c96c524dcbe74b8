/*
 * Fills the login form from locally stored data and logs in through the remote repository.
 * initData shows the stored phone, adds the stored password only when remember-password is on, and
 * clears cached class data. login writes the typed account and password into the returned User
 * before saving it, and SettingPresenter.updateUserPassword later compares against that password.
 */
package com.example.feng.mylovelookbaby.mvp.domain.init.login;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View viewUI;

    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;

    private User user;

    public LoginPresenter(LoginContract.View tempViewUI, RemoteRepository tempRemoteRepository, LocalRepository tempLoalRepository) {
        this.viewUI = tempViewUI;
        this.remoteRepository = tempRemoteRepository;
        this.localRepository = tempLoalRepository;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            // The phone is shown first with an empty password; the second call below overwrites
            // both fields only when remember-password is set.
            viewUI.showInfo(MyCommonUtil.getTextString(user.getPhone()), "");
            if (localRepository.getIsRememberPassword()) {
                viewUI.showInfo(MyCommonUtil.getTextString(user.getPhone()), MyCommonUtil.getTextString(user.getPassword()));
            }
            localRepository.clearClassData();
        } catch (Exception e) {
            // A null stored user makes user.getPhone() throw, which is only logged here, and
            // clearClassData is then skipped.
            LogUtil.e("LoginPresenter.java", "initData(行数：35)-->>[]" + e);
        }
    }

    @Override
    public void login(final String account, final String password) {
        viewUI.showProgress("登录中");
        remoteRepository.login(account, password, viewUI.getViewTag(), new MyCallback<User>(viewUI) {
            @Override
            public void onSuccess(User data, Call call, Response response) {
                try {
                    if (viewUI != null) {
                        // The server's User is given the typed phone and password before saving,
                        // since those are what initData and the remember-password option read
                        // back.
                        data.setPhone(account);
                        data.setPassword(password);
                        localRepository.saveUser(data);
                        PreferencesUtil.setLoginStatus(true);
                        viewUI.loginSuccess();
                    }
                } catch (Exception e) {
                    LogUtil.e("LoginPresenter.java", "onSuccess(行数：67)-->>[user, call, response]" + e);
                }
            }
        });
    }
}

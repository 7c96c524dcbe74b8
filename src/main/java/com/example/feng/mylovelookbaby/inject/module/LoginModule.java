/*
 * Supplies the login screen's presenter and the two repositories it depends on, all tied to the
 * view passed to the constructor. The local repository is looked up from the view's attachView()
 * result, so the view must be usable when it is requested. The remote one needs nothing from the
 * view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginContract;
import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private LoginContract.View viewUI;

    @PerActivity
    public LoginModule(LoginContract.View view) {
        this.viewUI = view;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository() {
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public LoginContract.Presenter provideLoginPresenter(RemoteRepository remoteRepository, LocalRepository sqLite3Repository) {
        // The module's view is passed into the presenter along with both repositories.
        return new LoginPresenter(viewUI, remoteRepository, sqLite3Repository);
    }

}

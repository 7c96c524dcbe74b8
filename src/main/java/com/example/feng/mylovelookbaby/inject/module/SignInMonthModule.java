/*
 * Dagger module for the monthly sign-in screen. It keeps the view passed at construction and uses
 * it twice: to obtain the local repository and to build the presenter. The presenter method takes
 * both repositories as parameters, so Dagger resolves the two repository providers first and feeds
 * their results into it.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class SignInMonthModule {
    /**
     * Set only by the constructor and read by provideLocalRepository and
     * provideSignInMonthPresenter.
     */
    private SignInMonthContract.View viewUI;

    @PerActivity
    public SignInMonthModule(SignInMonthContract.View viewUI) {
        this.viewUI = viewUI;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository() {
        // The view's attachView() result is the argument to LocalRepositoryImpl.getInstance. A
        // null viewUI therefore throws NullPointerException here.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public SignInMonthContract.Presenter provideSignInMonthPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        // The same viewUI that fed the local repository is also handed to the presenter.
        return new SignInMonthPresenter(viewUI, remoteRepository, localRepository);
    }
}

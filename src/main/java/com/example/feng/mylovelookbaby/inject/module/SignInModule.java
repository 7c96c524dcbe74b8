/*
 * Dagger module for the sign-in screen. It provides a RemoteRepository from
 * RemoteRepositoryImpl.getInstance() and a LocalRepository built from the view's attachView(),
 * then feeds both, with the view, into a new SignInPresenter. Dagger resolves the two repositories
 * first because the presenter method declares them as parameters.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class SignInModule {

    /**
     * Only the constructor sets this field. It is the presenter's view and, through attachView(),
     * the argument handed to LocalRepositoryImpl.getInstance.
     */
    private SignInContract.View viewUI;

    @PerActivity
    public SignInModule(SignInContract.View viewUI) {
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
        // attachView() is called again each time the local repository is provided.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public SignInContract.Presenter provideSignInPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        // The presenter receives the same view instance the module was built with, so both refer
        // to one screen.
        return new SignInPresenter(viewUI, remoteRepository, localRepository);
    }
}

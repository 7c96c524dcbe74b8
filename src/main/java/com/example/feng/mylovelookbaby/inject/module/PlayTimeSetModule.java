/*
 * Supplies the play-time setting screen with two repositories and a presenter, all tied to the
 * @PerActivity scope. The view passed to the constructor is kept. It is reused both as the
 * presenter's view and, through attachView(), as the argument for the local repository.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Provides;

@dagger.Module
public class PlayTimeSetModule {

    /**
     * Set once in the constructor and shared by the local-repository and presenter providers.
     */
    private PlayTimeSetContract.View viewUI;

    @PerActivity
    public PlayTimeSetModule(PlayTimeSetContract.View mView) {
        this.viewUI = mView;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository(){
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository(){
        // Depends on the view already being set, since the repository is obtained from
        // viewUI.attachView().
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public PlayTimeSetContract.Presenter providePlayTimeSetPresenter(RemoteRepository remoteRepository,
                                                                         LocalRepository localRepository){
        // The presenter is handed the module's view and the two repositories the component
        // resolves for this module.
        return new PlayTimeSetPresenter(viewUI,remoteRepository,localRepository);
    }


}

/*
 * Supplies the video-ground-play screen's dependencies to Dagger: a remote repository, a local
 * repository built from what the view returns from attachView(), and a presenter wired with the
 * view and both repositories. The view comes in through the constructor and is kept for the
 * provider methods, so the module must be built with it before any presenter is requested.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayContract;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoGroundPlayModule {

    /**
     * Set once by the constructor and read by provideLocalRepository and
     * provideVideoGroundPlayPresenter.
     */
    private VideoGroundPlayContract.View viewUI;

    @PerActivity
    public VideoGroundPlayModule(VideoGroundPlayContract.View viewUI) {
        this.viewUI = viewUI;
    }

    @Provides
    @PerActivity
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @Provides
    @PerActivity
    public LocalRepository provideLocalRepository() {
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @Provides
    @PerActivity
    public VideoGroundPlayContract.Presenter provideVideoGroundPlayPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new VideoGroundPlayPresenter(viewUI, remoteRepository, localRepository);
    }
}

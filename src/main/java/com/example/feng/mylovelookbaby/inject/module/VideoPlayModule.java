/*
 * Supplies the video-play screen's dependencies to Dagger: a remote repository and a presenter
 * built from the stored view and that repository. Unlike the ground-play module, it takes a plain
 * BaseView and provides no local repository.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayPresenter;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoPlayModule {

    /**
     * Set once by the constructor and passed to every presenter that provideVideoPlayPresenter
     * creates.
     */
    private BaseView viewUI;

    @PerActivity
    public VideoPlayModule(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    @Provides
    @PerActivity
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @Provides
    @PerActivity
    public VideoPlayContract.Presenter provideVideoPlayPresenter(RemoteRepository remoteRepository) {
        return new VideoPlayPresenter(viewUI, remoteRepository);
    }
}

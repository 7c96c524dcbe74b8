/*
 * Dagger module for the video page fragment. It keeps the view given at construction and pairs it
 * with the remote repository to build the page presenter. Dagger resolves provideRemoteRepository
 * first and passes its result into provideVideoGroundPagePresenter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPageContract;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPagePresenter;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoGroundPageModule {
    /**
     * Set only by the constructor and passed to every presenter this module builds.
     */
    private VideoGroundPageContract.View viewUI;

    @PerFragment
    public VideoGroundPageModule(VideoGroundPageContract.View viewUI) {
        this.viewUI = viewUI;
    }

    @PerFragment
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerFragment
    @Provides
    public VideoGroundPageContract.Presenter provideVideoGroundPagePresenter(RemoteRepository repository) {
        // Each call creates a new presenter around the same viewUI.
        return new VideoGroundPagePresenter(viewUI, repository);
    }
}

/*
 * Builds the video-play presenter as a Factory: on each get() it draws a remote repository from
 * the stored Provider and passes it to VideoPlayModule.provideVideoPlayPresenter, which pairs it
 * with the module's view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayContract;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayModule_ProvideVideoPlayPresenterFactory implements Factory<VideoPlayContract.Presenter> {
  private final VideoPlayModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  public VideoPlayModule_ProvideVideoPlayPresenterFactory(VideoPlayModule module, Provider<RemoteRepository> remoteRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public VideoPlayContract.Presenter get() {
    // The Provider is resolved here rather than in the constructor, so the repository is fetched
    // only when a presenter is requested. A null presenter raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideVideoPlayPresenter(remoteRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPlayContract.Presenter> create(VideoPlayModule module, Provider<RemoteRepository> remoteRepositoryProvider) {
    return new VideoPlayModule_ProvideVideoPlayPresenterFactory(module, remoteRepositoryProvider);
  }
}

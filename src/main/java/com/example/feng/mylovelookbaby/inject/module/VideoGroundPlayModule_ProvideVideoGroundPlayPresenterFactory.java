/*
 * Builds the video-ground-play presenter as a Factory. It holds the module and two Providers, and
 * on each get() it pulls one remote and one local repository from them and hands both to the
 * module's provider method, which adds the stored view. The Providers are resolved only inside
 * get(), not in the constructor, so nothing is created until a presenter is requested.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoGroundPlayModule_ProvideVideoGroundPlayPresenterFactory implements Factory<VideoGroundPlayContract.Presenter> {
  private final VideoGroundPlayModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public VideoGroundPlayModule_ProvideVideoGroundPlayPresenterFactory(VideoGroundPlayModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public VideoGroundPlayContract.Presenter get() {
    // The remote Provider is called before the local one because Java evaluates arguments left to
    // right, and a null presenter fails with this message.
    return Preconditions.checkNotNull(module.provideVideoGroundPlayPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoGroundPlayContract.Presenter> create(VideoGroundPlayModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new VideoGroundPlayModule_ProvideVideoGroundPlayPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

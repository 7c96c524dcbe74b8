/*
 * Produces a VideoGroundContract.Presenter by taking a RemoteRepository from the stored provider
 * and passing it to VideoGroundModule.provideVideoGroundPresenter. Because the provider is held
 * rather than its value, each get() asks it for a repository again.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoGroundModule_ProvideVideoGroundPresenterFactory implements Factory<VideoGroundContract.Presenter> {
  private final VideoGroundModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  public VideoGroundModule_ProvideVideoGroundPresenterFactory(VideoGroundModule module, Provider<RemoteRepository> remoteRepositoryProvider) {  
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public VideoGroundContract.Presenter get() {  
    // The repository is obtained first and then used to build the presenter. A null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideVideoGroundPresenter(remoteRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoGroundContract.Presenter> create(VideoGroundModule module, Provider<RemoteRepository> remoteRepositoryProvider) {  
    return new VideoGroundModule_ProvideVideoGroundPresenterFactory(module, remoteRepositoryProvider);
  }
}

/*
 * Produces a VideoGroundPageContract.Presenter by taking a RemoteRepository from the stored
 * provider and passing it to VideoGroundPageModule.provideVideoGroundPagePresenter. The provider
 * rather than its value is kept, so every get() fetches a repository again.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPageContract;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoGroundPageModule_ProvideVideoGroundPagePresenterFactory implements Factory<VideoGroundPageContract.Presenter> {
  private final VideoGroundPageModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  public VideoGroundPageModule_ProvideVideoGroundPagePresenterFactory(VideoGroundPageModule module, Provider<RemoteRepository> remoteRepositoryProvider) {  
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public VideoGroundPageContract.Presenter get() {  
    // The repository is fetched before the module method is called. If that method returns null,
    // NullPointerException is thrown with the given message.
    return Preconditions.checkNotNull(
        module.provideVideoGroundPagePresenter(remoteRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoGroundPageContract.Presenter> create(VideoGroundPageModule module, Provider<RemoteRepository> remoteRepositoryProvider) {  
    return new VideoGroundPageModule_ProvideVideoGroundPagePresenterFactory(module, remoteRepositoryProvider);
  }
}

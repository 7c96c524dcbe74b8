/*
 * Wraps VideoPlayModule.provideRemoteRepository as a Factory that feeds the video-play presenter
 * factory.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final VideoPlayModule module;

  public VideoPlayModule_ProvideRemoteRepositoryFactory(VideoPlayModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // The module method runs on each get(), and if it returns null, checkNotNull throws a
    // NullPointerException with this message instead of returning it.
    return Preconditions.checkNotNull(module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(VideoPlayModule module) {
    return new VideoPlayModule_ProvideRemoteRepositoryFactory(module);
  }
}

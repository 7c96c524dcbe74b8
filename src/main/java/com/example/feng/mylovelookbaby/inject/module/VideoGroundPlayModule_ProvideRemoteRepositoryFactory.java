/*
 * Wraps VideoGroundPlayModule.provideRemoteRepository as a Factory, so the presenter factory can
 * draw a remote repository through a Provider.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoGroundPlayModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final VideoGroundPlayModule module;

  public VideoGroundPlayModule_ProvideRemoteRepositoryFactory(VideoGroundPlayModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // Each get() calls the module again, and a null result raises a NullPointerException with this
    // message rather than reaching callers.
    return Preconditions.checkNotNull(module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(VideoGroundPlayModule module) {
    return new VideoGroundPlayModule_ProvideRemoteRepositoryFactory(module);
  }
}

/*
 * Wraps VideoGroundPlayModule.provideLocalRepository as a Factory, calling the module method again
 * on each get() and failing fast when it yields null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoGroundPlayModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final VideoGroundPlayModule module;

  public VideoGroundPlayModule_ProvideLocalRepositoryFactory(VideoGroundPlayModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, instead of passing null on to the presenter factory.
    return Preconditions.checkNotNull(module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(VideoGroundPlayModule module) {
    return new VideoGroundPlayModule_ProvideLocalRepositoryFactory(module);
  }
}

/*
 * Wraps PlayTimeControlModule.provideLocalRepository as a Dagger Factory. Each get() call asks the
 * module for a LocalRepository and rejects a null result.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayTimeControlModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final PlayTimeControlModule module;

  public PlayTimeControlModule_ProvideLocalRepositoryFactory(PlayTimeControlModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(PlayTimeControlModule module) {
    return new PlayTimeControlModule_ProvideLocalRepositoryFactory(module);
  }
}

/*
 * Exposes PlayTimeSetModule.provideLocalRepository as a Dagger Factory. Each get() call asks the
 * module for a LocalRepository and rejects a null result.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayTimeSetModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final PlayTimeSetModule module;

  public PlayTimeSetModule_ProvideLocalRepositoryFactory(PlayTimeSetModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Throws NullPointerException with this message on a null return.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(PlayTimeSetModule module) {
    return new PlayTimeSetModule_ProvideLocalRepositoryFactory(module);
  }
}

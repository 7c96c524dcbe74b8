/*
 * Wraps PlayTimeSetModule.provideRemoteRepository as a Dagger Factory. Each get() call asks the
 * module for a RemoteRepository and refuses null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayTimeSetModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final PlayTimeSetModule module;

  public PlayTimeSetModule_ProvideRemoteRepositoryFactory(PlayTimeSetModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null repository raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(PlayTimeSetModule module) {
    return new PlayTimeSetModule_ProvideRemoteRepositoryFactory(module);
  }
}

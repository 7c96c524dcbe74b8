/*
 * Wraps PlayTimeControlModule.provideRemoteRepository as a Dagger Factory. Each get() call asks
 * the module for a RemoteRepository and rejects null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayTimeControlModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final PlayTimeControlModule module;

  public PlayTimeControlModule_ProvideRemoteRepositoryFactory(PlayTimeControlModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null repository raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(PlayTimeControlModule module) {
    return new PlayTimeControlModule_ProvideRemoteRepositoryFactory(module);
  }
}

/*
 * Exposes PlayControlModule.provideRemoteRepository as a Dagger Factory. Each get() call asks the
 * module for a RemoteRepository and throws on null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayControlModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final PlayControlModule module;

  public PlayControlModule_ProvideRemoteRepositoryFactory(PlayControlModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null repository raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(PlayControlModule module) {
    return new PlayControlModule_ProvideRemoteRepositoryFactory(module);
  }
}

/*
 * Serves the remote repository for the message person list, taken by the module from
 * RemoteRepositoryImpl.getInstance() on each get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePersonListModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final MessagePersonListModule module;

  public MessagePersonListModule_ProvideRemoteRepositoryFactory(MessagePersonListModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null result raises NullPointerException rather than reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(MessagePersonListModule module) {
    return new MessagePersonListModule_ProvideRemoteRepositoryFactory(module);
  }
}

/*
 * Exposes MessageShowModule.provideRemoteRepository through the Factory interface, so callers get
 * a remote repository from get() while only this object holds the module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageShowModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final MessageShowModule module;

  public MessageShowModule_ProvideRemoteRepositoryFactory(MessageShowModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // Delegates to the module on every call; a null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(MessageShowModule module) {
    return new MessageShowModule_ProvideRemoteRepositoryFactory(module);
  }
}

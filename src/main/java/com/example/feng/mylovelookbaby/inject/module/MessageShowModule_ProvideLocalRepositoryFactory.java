/*
 * Exposes MessageShowModule.provideLocalRepository through the Factory interface, so callers get a
 * local repository from get() while only this object holds the module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageShowModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final MessageShowModule module;

  public MessageShowModule_ProvideLocalRepositoryFactory(MessageShowModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Calls the module again on every get(); a null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(MessageShowModule module) {
    return new MessageShowModule_ProvideLocalRepositoryFactory(module);
  }
}

/*
 * Returns a LocalRepository by calling MessageSendModule.provideLocalRepository on each get. That
 * method depends on the module's view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSendModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final MessageSendModule module;

  public MessageSendModule_ProvideLocalRepositoryFactory(MessageSendModule module) {  
    this.module = module;
  }

  @Override
  public LocalRepository get() {  
    // Each call reaches the module again. A null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equal to the constructor.
   */
  public static Factory<LocalRepository> create(MessageSendModule module) {  
    return new MessageSendModule_ProvideLocalRepositoryFactory(module);
  }
}

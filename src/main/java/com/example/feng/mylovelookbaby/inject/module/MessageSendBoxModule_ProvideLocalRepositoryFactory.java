/*
 * Returns a LocalRepository by calling MessageSendBoxModule.provideLocalRepository on every get.
 * That call uses the module's view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSendBoxModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final MessageSendBoxModule module;

  public MessageSendBoxModule_ProvideLocalRepositoryFactory(MessageSendBoxModule module) {  
    this.module = module;
  }

  @Override
  public LocalRepository get() {  
    // Each call reaches the module again. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equal to the constructor.
   */
  public static Factory<LocalRepository> create(MessageSendBoxModule module) {  
    return new MessageSendBoxModule_ProvideLocalRepositoryFactory(module);
  }
}

/*
 * Returns a RemoteRepository by calling MessageSendModule.provideRemoteRepository on each get.
 * That method returns RemoteRepositoryImpl.getInstance().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSendModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final MessageSendModule module;

  public MessageSendModule_ProvideRemoteRepositoryFactory(MessageSendModule module) {  
    this.module = module;
  }

  @Override
  public RemoteRepository get() {  
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equal to calling the constructor.
   */
  public static Factory<RemoteRepository> create(MessageSendModule module) {  
    return new MessageSendModule_ProvideRemoteRepositoryFactory(module);
  }
}

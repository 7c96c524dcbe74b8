/*
 * Returns a MessageAdapter on each get call. It resolves a LocalRepository from its provider and
 * passes it to MessageSendBoxModule.provideMessageAdapter. The repository is resolved at get time,
 * not at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageSendBoxModule_ProvideMessageAdapterFactory implements Factory<MessageAdapter> {
  private final MessageSendBoxModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * The provider is stored without being called.
   */
  public MessageSendBoxModule_ProvideMessageAdapterFactory(MessageSendBoxModule module,
      Provider<LocalRepository> localRepositoryProvider) {  
    this.module = module;  
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MessageAdapter get() {  
    // A null adapter throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideMessageAdapter(localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equal to calling the constructor.
   */
  public static Factory<MessageAdapter> create(MessageSendBoxModule module,
      Provider<LocalRepository> localRepositoryProvider) {  
    return new MessageSendBoxModule_ProvideMessageAdapterFactory(module, localRepositoryProvider);
  }
}

/*
 * Returns a MessageContract.Presenter on each get call. It resolves a RemoteRepository and a
 * LocalRepository from their providers and passes them to
 * MessageSendBoxModule.provideMessagePresenter. No instance is kept, so each get repeats both
 * provider calls and the module call.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageSendBoxModule_ProvideMessagePresenterFactory implements Factory<MessageContract.Presenter> {
  private final MessageSendBoxModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * The providers are stored uncalled, so constructing the factory creates no repository.
   */
  public MessageSendBoxModule_ProvideMessagePresenterFactory(MessageSendBoxModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {  
    this.module = module;  
    this.remoteRepositoryProvider = remoteRepositoryProvider;  
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MessageContract.Presenter get() {  
    // The remote repository is fetched before the local one, following Java's left-to-right
    // argument order. A null presenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMessagePresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut taking the same arguments as the constructor.
   */
  public static Factory<MessageContract.Presenter> create(MessageSendBoxModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {  
    return new MessageSendBoxModule_ProvideMessagePresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Returns a MessageSendContract.Presenter on each get call. It resolves a RemoteRepository and a
 * LocalRepository from their providers and passes both to
 * MessageSendModule.provideMessageSendPresenter. Nothing is cached in this factory, so every get
 * repeats the provider calls and the module call.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageSendModule_ProvideMessageSendPresenterFactory implements Factory<MessageSendContract.Presenter> {
  private final MessageSendModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * The providers are stored without being called, so no repository is created until get runs.
   */
  public MessageSendModule_ProvideMessageSendPresenterFactory(MessageSendModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {  
    this.module = module;  
    this.remoteRepositoryProvider = remoteRepositoryProvider;  
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MessageSendContract.Presenter get() {  
    // Arguments are evaluated left to right, so the remote repository is fetched first. A null
    // presenter throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.provideMessageSendPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that takes the same arguments as the constructor.
   */
  public static Factory<MessageSendContract.Presenter> create(MessageSendModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {  
    return new MessageSendModule_ProvideMessageSendPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Builds an FRefreshManager on each get call. It fetches the presenter and adapter from their
 * providers and passes both to MessageSendBoxModule.provideFRefreshManager. The factory stores no
 * manager.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageSendBoxModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final MessageSendBoxModule module;
  private final Provider<MessageContract.Presenter> presenterProvider;
  private final Provider<MessageAdapter> adapterProvider;

  /**
   * The providers are stored uncalled, so nothing is resolved until get runs.
   */
  public MessageSendBoxModule_ProvideFRefreshManagerFactory(MessageSendBoxModule module,
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider) {  
    this.module = module;  
    this.presenterProvider = presenterProvider;  
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {  
    // The presenter is fetched before the adapter because Java evaluates arguments left to right.
    // A null manager throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut with the same arguments as the constructor.
   */
  public static Factory<FRefreshManager> create(MessageSendBoxModule module,
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider) {  
    return new MessageSendBoxModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

/*
 * Builds the message person list's FRefreshManager by passing a presenter and a
 * MessagePersonListAdapter, each taken from its provider, to MessagePersonListModule. Every get()
 * makes a new manager, and with it a new refresh listener bound to whichever presenter the
 * provider returned.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagePersonListModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final MessagePersonListModule module;
  private final Provider<AddressBookContract.Presenter> presenterProvider;
  private final Provider<MessagePersonListAdapter> messagePersonListAdapterProvider;

  public MessagePersonListModule_ProvideFRefreshManagerFactory(
      MessagePersonListModule module,
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<MessagePersonListAdapter> messagePersonListAdapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.messagePersonListAdapterProvider = messagePersonListAdapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // Presenter first, adapter second. If the module returns null, a NullPointerException with
    // this message is thrown instead.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(
            presenterProvider.get(), messagePersonListAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, used to obtain the factory.
   */
  public static Factory<FRefreshManager> create(
      MessagePersonListModule module,
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<MessagePersonListAdapter> messagePersonListAdapterProvider) {
    return new MessagePersonListModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, messagePersonListAdapterProvider);
  }
}

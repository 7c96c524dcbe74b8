/*
 * Fills the three @Inject fields of MessageReceiveBoxFragment from the providers it is constructed
 * with. injectMembers rejects a null fragment, then assigns presenter, adapter and refresh manager
 * in that order, calling each provider's get once per injection. Each static inject method sets
 * one field from a provider, and create does the same as the constructor. Direct assignment works
 * because the fragment's fields are package-private and this class is in the same package.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageReceiveBoxFragment_MembersInjector implements MembersInjector<MessageReceiveBoxFragment> {
  private final Provider<MessageContract.Presenter> presenterProvider;

  private final Provider<MessageAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public MessageReceiveBoxFragment_MembersInjector(
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<MessageReceiveBoxFragment> create(
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new MessageReceiveBoxFragment_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(MessageReceiveBoxFragment instance) {
    // Fails before any provider is called, so no dependency is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the presenter; each call asks the provider again, so whether the same object comes
   * back depends on the provider's scope.
   */
  public static void injectPresenter(
      MessageReceiveBoxFragment instance, Provider<MessageContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MessageReceiveBoxFragment instance, Provider<MessageAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      MessageReceiveBoxFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

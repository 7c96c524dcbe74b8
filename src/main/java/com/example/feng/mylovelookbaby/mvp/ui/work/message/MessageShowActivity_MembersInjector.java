/*
 * Fills MessageShowActivity's presenter, adapter and refresh manager from Dagger providers. create
 * wraps one provider per field, and injectMembers calls get on each provider and assigns the three
 * fields in that order. Each static inject method sets a single field from its provider. Because
 * the Activity's fields are package-private, this class must stay in the same package to write
 * them.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageShowActivity_MembersInjector implements MembersInjector<MessageShowActivity> {
  private final Provider<MessageShowContract.Presenter> presenterProvider;

  private final Provider<MessageShowAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public MessageShowActivity_MembersInjector(
      Provider<MessageShowContract.Presenter> presenterProvider,
      Provider<MessageShowAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<MessageShowActivity> create(
      Provider<MessageShowContract.Presenter> presenterProvider,
      Provider<MessageShowAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new MessageShowActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(MessageShowActivity instance) {
    // A null Activity throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the adapter or manager is shared between
    // Activities depends on how the providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other two fields as they are.
   */
  public static void injectPresenter(
      MessageShowActivity instance, Provider<MessageShowContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MessageShowActivity instance, Provider<MessageShowAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      MessageShowActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

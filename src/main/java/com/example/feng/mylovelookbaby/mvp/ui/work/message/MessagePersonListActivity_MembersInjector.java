/*
 * Fills the three @Inject fields of MessagePersonListActivity from Dagger providers. injectMembers
 * sets the presenter, adapter and refresh manager in turn, each from its own provider, while the
 * static inject methods each set a single field. create is a plain factory that passes the three
 * providers to the constructor.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePersonListActivity_MembersInjector implements MembersInjector<MessagePersonListActivity> {
  private final Provider<AddressBookContract.Presenter> presenterProvider;
  private final Provider<MessagePersonListAdapter> adapterProvider;
  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public MessagePersonListActivity_MembersInjector(
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<MessagePersonListAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<MessagePersonListActivity> create(
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<MessagePersonListAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return
        new MessagePersonListActivity_MembersInjector(
            presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(MessagePersonListActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever the provider's get returns at the time of this call, so whether
    // instances are shared depends on how the component scopes them.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the other two untouched.
   */
  public static void injectPresenter(
      MessagePersonListActivity instance,
      Provider<AddressBookContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MessagePersonListActivity instance,
      Provider<MessagePersonListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      MessagePersonListActivity instance,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

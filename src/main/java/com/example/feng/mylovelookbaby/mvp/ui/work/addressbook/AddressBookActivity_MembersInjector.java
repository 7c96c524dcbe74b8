/*
 * Fills the three injected fields of `AddressBookActivity` from providers. `injectMembers` calls
 * `get()` once on each provider, in the order presenter, adapter, refresh manager. The static
 * helpers each set one field on their own.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.addressbook;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected field, supplied once through the constructor or `create`.
 */
public final class AddressBookActivity_MembersInjector implements MembersInjector<AddressBookActivity> {
  private final Provider<AddressBookContract.Presenter> presenterProvider;

  private final Provider<AddressBookAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public AddressBookActivity_MembersInjector(
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<AddressBookAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<AddressBookActivity> create(
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<AddressBookAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new AddressBookActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(AddressBookActivity instance) {
    // A null activity is rejected before any provider is touched, so no `get()` runs on that path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether the activity gets a shared or a new
    // object depends on the provider.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other fields as they are.
   */
  public static void injectPresenter(
      AddressBookActivity instance, Provider<AddressBookContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the adapter.
   */
  public static void injectAdapter(
      AddressBookActivity instance, Provider<AddressBookAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the refresh manager.
   */
  public static void injectFRefreshManager(
      AddressBookActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

/*
 * Adapts AddressBookModule.provideFRefreshManager to Dagger's Factory interface. It keeps the
 * module plus providers for the presenter and adapter, and on each get() it draws one of each,
 * passes them in, and null-checks the resulting list manager.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final AddressBookModule module;

  /**
   * The presenter drawn from here is the one the built manager calls getData() on at every
   * pull-to-refresh.
   */
  private final Provider<AddressBookContract.Presenter> presenterProvider;

  private final Provider<AddressBookAdapter> adapterProvider;

  public AddressBookModule_ProvideFRefreshManagerFactory(AddressBookModule module, Provider<AddressBookContract.Presenter> presenterProvider, Provider<AddressBookAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {  
    // The presenter is fetched before the adapter; a null manager throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(AddressBookModule module, Provider<AddressBookContract.Presenter> presenterProvider, Provider<AddressBookAdapter> adapterProvider) {
    return new AddressBookModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

/*
 * Wires one AddressBookActivity from an AddressBookModule. initialize caches a remote and a local
 * repository, a presenter built from both, an adapter, and a refresh manager built from that
 * presenter and adapter. It then gives the presenter, adapter and refresh manager providers to the
 * activity's members injector. The repositories never reach the activity directly; it sees them
 * only through the presenter. Use builder().addressBookModule(module).build(), then
 * inject(activity).
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddressBookModule;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule_ProvideAddressBookAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule_ProvideAddressBookPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for AddressBookActivity. Each binding is built once per component instance.
 */
public final class DaggerAddressBookComponent implements AddressBookComponent {
  private MembersInjector<AddressBookActivity> addressBookActivityMembersInjector;

  /**
   * Used only by the presenter factory in initialize, not by the injector.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Typed as the contract interface, so the activity and refresh manager depend on
   * AddressBookContract.Presenter, not on a concrete class.
   */
  private Provider<AddressBookContract.Presenter> provideAddressBookPresenterProvider;

  private Provider<AddressBookAdapter> provideAddressBookAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerAddressBookComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, because each factory keeps the provider it is
   * given.
   */
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        AddressBookModule_ProvideRemoteRepositoryFactory.create(builder.addressBookModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        AddressBookModule_ProvideLocalRepositoryFactory.create(builder.addressBookModule));

    // Needs both repository providers, so they are assigned above it; swapping these steps would
    // pass null providers into the factory.
    this.provideAddressBookPresenterProvider = DoubleCheck.provider(
        AddressBookModule_ProvideAddressBookPresenterFactory.create(
            builder.addressBookModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.provideAddressBookAdapterProvider = DoubleCheck.provider(
        AddressBookModule_ProvideAddressBookAdapterFactory.create(builder.addressBookModule));

    // Shares the cached presenter and adapter providers, so the refresh manager works with the
    // very adapter injected into the activity.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        AddressBookModule_ProvideFRefreshManagerFactory.create(
            builder.addressBookModule,
            provideAddressBookPresenterProvider,
            provideAddressBookAdapterProvider));

    // Gets only the presenter, adapter and refresh manager providers; the repository providers
    // stop at the presenter.
    this.addressBookActivityMembersInjector =
        AddressBookActivity_MembersInjector.create(
            provideAddressBookPresenterProvider,
            provideAddressBookAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(AddressBookActivity activity) {
    // Fills the activity's fields; repeated calls hand out the same cached objects.
    addressBookActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddressBookModule addressBookModule;

    private Builder() {}

    public AddressBookComponent build() {
      // Blocks building without a module, since every factory in initialize is created from it.
      if (addressBookModule == null) {
        throw new IllegalStateException(AddressBookModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressBookComponent(this);
    }

    public Builder addressBookModule(AddressBookModule addressBookModule) {
      // Rejects null with a NullPointerException, so build() meets null only when this setter was
      // never called.
      this.addressBookModule = Preconditions.checkNotNull(addressBookModule);
      return this;
    }
  }
}

/*
 * Adapts AddressBookModule.provideAddressBookPresenter to Dagger's Factory interface. The factory
 * holds the module and one provider for each repository the presenter needs. On each get() it
 * draws a remote and a local repository, hands both to the module method, and returns the
 * presenter unless it is null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressBookPresenterFactory implements Factory<AddressBookContract.Presenter> {
  private final AddressBookModule module;

  /**
   * Kept as Providers, not as instances, so a repository is looked up only when get() runs;
   * whether two calls share one depends on the Provider passed in.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public AddressBookModule_ProvideAddressBookPresenterFactory(AddressBookModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AddressBookContract.Presenter get() {  
    // The remote repository is fetched before the local one, matching the module method's
    // parameter order; a null presenter throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideAddressBookPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressBookContract.Presenter> create(AddressBookModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new AddressBookModule_ProvideAddressBookPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Provides an AddressBookContract.Presenter through MessagePersonListModule, which builds a
 * MessagePersonListPresenter from a remote and a local repository. The repositories come from
 * providers supplied at construction, and each get() asks them again and builds a new presenter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagePersonListModule_ProvideAddressBookPresenterFactory
    implements Factory<AddressBookContract.Presenter> {
  private final MessagePersonListModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public MessagePersonListModule_ProvideAddressBookPresenterFactory(
      MessagePersonListModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AddressBookContract.Presenter get() {
    // Remote is resolved before local because of left-to-right argument order, and the local
    // lookup depends on the view's attachView(). A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAddressBookPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor with no extra checks.
   */
  public static Factory<AddressBookContract.Presenter> create(
      MessagePersonListModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MessagePersonListModule_ProvideAddressBookPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Produces the health-record selection presenter by pulling a remote and a local repository from
 * their providers and passing them to the module. The providers are called inside get(), so
 * whatever scoping they apply decides whether repositories are shared between presenters. This
 * factory itself builds a fresh presenter on each call.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthRecordSelectModule_ProvideHealthRecordSelectPresenterFactory
    implements Factory<HealthRecordSelectContract.Presenter> {
  private final HealthRecordSelectModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public HealthRecordSelectModule_ProvideHealthRecordSelectPresenterFactory(
      HealthRecordSelectModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public HealthRecordSelectContract.Presenter get() {
    // The remote repository is requested first, then the local one, which reaches into the view's
    // attachView(). A null presenter triggers a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHealthRecordSelectPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point mirroring the constructor; it adds no checks of its own.
   */
  public static Factory<HealthRecordSelectContract.Presenter> create(
      HealthRecordSelectModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new HealthRecordSelectModule_ProvideHealthRecordSelectPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

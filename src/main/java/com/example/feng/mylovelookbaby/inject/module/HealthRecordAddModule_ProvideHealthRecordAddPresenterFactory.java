/*
 * Builds the health-record-add presenter for Dagger. Its get resolves the remote and local
 * repositories from their providers and passes both to provideHealthRecordAddPresenter, which also
 * wires in the view the module holds. No provider is called until get, so this factory can exist
 * before the repositories do.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthRecordAddModule_ProvideHealthRecordAddPresenterFactory
    implements Factory<HealthRecordAddContract.Presenter> {
  private final HealthRecordAddModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public HealthRecordAddModule_ProvideHealthRecordAddPresenterFactory(
      HealthRecordAddModule module, 
      Provider<RemoteRepository> remoteRepositoryProvider, 
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public HealthRecordAddContract.Presenter get() {
    // The remote repository is fetched before the local one. The resulting presenter must not be
    // null, or a NullPointerException is thrown with the message shown.
    return Preconditions.checkNotNull(
        module.provideHealthRecordAddPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HealthRecordAddContract.Presenter> create(
      HealthRecordAddModule module, 
      Provider<RemoteRepository> remoteRepositoryProvider, 
      Provider<LocalRepository> localRepositoryProvider) {
    // Only stores the three references; no provider is invoked here.
    return new HealthRecordAddModule_ProvideHealthRecordAddPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Creates the health-record presenter for Dagger. Its get resolves a RemoteRepository and then a
 * LocalRepository and passes them to provideHealthRecordPresenter, which adds the module's view.
 * The providers are kept from construction and read only inside get, so each get asks them again.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthRecordModule_ProvideHealthRecordPresenterFactory
    implements Factory<HealthRecordContract.Presenter> {
  private final HealthRecordModule module;

  /**
   * Supplies the first argument of provideHealthRecordPresenter.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public HealthRecordModule_ProvideHealthRecordPresenterFactory(
      HealthRecordModule module, 
      Provider<RemoteRepository> remoteRepositoryProvider, 
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public HealthRecordContract.Presenter get() {
    // If the module returns null, a NullPointerException is raised with the message below instead
    // of null being returned to the caller.
    return Preconditions.checkNotNull(
        module.provideHealthRecordPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HealthRecordContract.Presenter> create(
      HealthRecordModule module, 
      Provider<RemoteRepository> remoteRepositoryProvider, 
      Provider<LocalRepository> localRepositoryProvider) {
    // Does the same as the constructor and calls neither provider.
    return new HealthRecordModule_ProvideHealthRecordPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

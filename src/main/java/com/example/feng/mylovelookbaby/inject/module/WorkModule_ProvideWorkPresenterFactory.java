/*
 * Builds the work presenter as a Factory. It stores the module with a remote and a local
 * repository Provider, and each get() resolves both and passes them to
 * WorkModule.provideWorkPresenter, which adds the fragment's view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.WorkContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkModule_ProvideWorkPresenterFactory implements Factory<WorkContract.Presenter> {
  private final WorkModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public WorkModule_ProvideWorkPresenterFactory(WorkModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public WorkContract.Presenter get() {
    // Both Providers are called here, remote first and then local by argument order, so nothing is
    // built until a presenter is requested. A null presenter throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideWorkPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkContract.Presenter> create(WorkModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new WorkModule_ProvideWorkPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

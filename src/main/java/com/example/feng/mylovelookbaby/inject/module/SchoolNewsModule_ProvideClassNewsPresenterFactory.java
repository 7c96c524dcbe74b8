/*
 * Builds a ClassNewsContract.Presenter through SchoolNewsModule. The remote and local repository
 * providers are held unresolved, and each get() call pulls one repository from each and passes
 * both to provideClassNewsPresenter. The module adds its own view and typeId to those
 * repositories.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchoolNewsModule_ProvideClassNewsPresenterFactory
    implements Factory<ClassNewsContract.Presenter> {
  private final SchoolNewsModule module;

  /**
   * Stored as a Provider, so the repository is resolved only when a presenter is asked for.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public SchoolNewsModule_ProvideClassNewsPresenterFactory(
      SchoolNewsModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ClassNewsContract.Presenter get() {
    // The remote repository is resolved before the local one, in argument order. A null presenter
    // raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideClassNewsPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassNewsContract.Presenter> create(
      SchoolNewsModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new SchoolNewsModule_ProvideClassNewsPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Builds a PlayTimeSetContract.Presenter through PlayTimeSetModule. The remote and local
 * repository providers are stored unresolved, and each get() call takes one repository from each
 * and passes both to providePlayTimeSetPresenter. Sharing of the repository instances is left to
 * the providers.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayTimeSetModule_ProvidePlayTimeSetPresenterFactory
    implements Factory<PlayTimeSetContract.Presenter> {
  private final PlayTimeSetModule module;

  /**
   * Kept as a Provider, so lookup waits until a presenter is requested.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public PlayTimeSetModule_ProvidePlayTimeSetPresenterFactory(
      PlayTimeSetModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PlayTimeSetContract.Presenter get() {
    // The remote repository is resolved before the local one, following argument order. A null
    // presenter raises NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlayTimeSetPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayTimeSetContract.Presenter> create(
      PlayTimeSetModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new PlayTimeSetModule_ProvidePlayTimeSetPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Builds a PlayTimeControlContract.Presenter through PlayTimeControlModule. The remote and local
 * repository providers are kept unresolved until get(), which pulls one repository from each and
 * passes both to providePlayTimeControlPresenter. Whether the same repository objects are reused
 * across calls is decided by the providers the component hands in.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayTimeControlModule_ProvidePlayTimeControlPresenterFactory
    implements Factory<PlayTimeControlContract.Presenter> {
  private final PlayTimeControlModule module;

  /**
   * Held as a Provider, so no repository is looked up until a presenter is requested.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public PlayTimeControlModule_ProvidePlayTimeControlPresenterFactory(
      PlayTimeControlModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PlayTimeControlContract.Presenter get() {
    // Remote is resolved before local, in argument order. A null presenter raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePlayTimeControlPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayTimeControlContract.Presenter> create(
      PlayTimeControlModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new PlayTimeControlModule_ProvidePlayTimeControlPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

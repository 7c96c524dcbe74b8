/*
 * Builds a PlayControlContract.Presenter through PlayControlModule. The providers for the remote
 * and local repositories are stored unresolved at construction, and each get() call pulls one of
 * each and passes them to providePlayControlPresenter. Whether the repositories are shared
 * instances or fresh ones depends on the providers supplied by the component.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayControlModule_ProvidePlayControlPresenterFactory
    implements Factory<PlayControlContract.Presenter> {
  private final PlayControlModule module;

  /**
   * Held as a Provider so the repository is only looked up when a presenter is requested.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public PlayControlModule_ProvidePlayControlPresenterFactory(
      PlayControlModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PlayControlContract.Presenter get() {
    // The remote repository is fetched before the local one, because Java evaluates arguments left
    // to right. A null presenter raises NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlayControlPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayControlContract.Presenter> create(
      PlayControlModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new PlayControlModule_ProvidePlayControlPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Creates the play-control presenter for Dagger. It first resolves a RemoteRepository and a
 * LocalRepository through their providers, then passes both to the module's
 * providePlayControlPresenter. The providers are stored at construction and called only inside
 * get, so building this factory never triggers repository creation.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListlModule_ProvidePlayControlPresenterFactory
    implements Factory<PlayControlContract.Presenter> {
  private final DeviceListlModule module;

  /**
   * Source of the remote repository argument, queried once per get call.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public DeviceListlModule_ProvidePlayControlPresenterFactory(
      DeviceListlModule module, 
      Provider<RemoteRepository> remoteRepositoryProvider, 
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PlayControlContract.Presenter get() {
    // The remote repository is resolved before the local one. A null presenter from the module
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.providePlayControlPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayControlContract.Presenter> create(
      DeviceListlModule module, 
      Provider<RemoteRepository> remoteRepositoryProvider, 
      Provider<LocalRepository> localRepositoryProvider) {
    return new DeviceListlModule_ProvidePlayControlPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

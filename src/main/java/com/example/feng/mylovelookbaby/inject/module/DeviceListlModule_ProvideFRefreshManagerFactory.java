/*
 * Builds an FRefreshManager for Dagger from three dependencies. On each get it pulls a
 * PlayControlContract presenter, a DeviceAdapter and a MyGridLayoutManager from their providers
 * and hands them to the module's provideFRefreshManager. The providers are stored at construction
 * and read only inside get, so each call asks every provider again. Whether that yields the same
 * objects depends on the providers passed in.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListlModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final DeviceListlModule module;

  /**
   * Supplies the presenter, which is the first argument to provideFRefreshManager.
   */
  private final Provider<PlayControlContract.Presenter> presenterProvider;

  private final Provider<DeviceAdapter> adapterProvider;

  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;

  public DeviceListlModule_ProvideFRefreshManagerFactory(
      DeviceListlModule module, 
      Provider<PlayControlContract.Presenter> presenterProvider, 
      Provider<DeviceAdapter> adapterProvider, 
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.myGridLayoutManagerProvider = myGridLayoutManagerProvider;
  }

  @Override
  public FRefreshManager get() {
    // Arguments are fetched left to right, presenter first, so any side effects of the providers
    // run in that order. A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(
            presenterProvider.get(), adapterProvider.get(), myGridLayoutManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      DeviceListlModule module, 
      Provider<PlayControlContract.Presenter> presenterProvider, 
      Provider<DeviceAdapter> adapterProvider, 
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    // Static entry point that does the same as the constructor; it stores the providers without
    // calling any of them.
    return new DeviceListlModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider, myGridLayoutManagerProvider);
  }
}

/*
 * Fills DeviceListActivity's four injected fields from Dagger providers. injectMembers rejects a
 * null activity. It then calls get() on each provider in a fixed order: presenter, adapter, grid
 * layout manager, refresh manager. Each static inject method does the same for one field at a
 * time. Whether get() builds a new object or returns a shared one depends on how each provider is
 * bound.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListActivity_MembersInjector implements MembersInjector<DeviceListActivity> {
  /**
   * Providers are held rather than instances, so values are fetched only when injection runs.
   */
  private final Provider<PlayControlContract.Presenter> presenterProvider;

  private final Provider<DeviceAdapter> adapterProvider;

  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public DeviceListActivity_MembersInjector(
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<DeviceAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.myGridLayoutManagerProvider = myGridLayoutManagerProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Factory used in place of the constructor; it performs no checks on the providers it receives.
   */
  public static MembersInjector<DeviceListActivity> create(
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<DeviceAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new DeviceListActivity_MembersInjector(
        presenterProvider, adapterProvider, myGridLayoutManagerProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(DeviceListActivity instance) {
    // Fails fast with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the other fields untouched.
   */
  public static void injectPresenter(
      DeviceListActivity instance, Provider<PlayControlContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      DeviceListActivity instance, Provider<DeviceAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMyGridLayoutManager(
      DeviceListActivity instance, Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
  }

  public static void injectFRefreshManager(
      DeviceListActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

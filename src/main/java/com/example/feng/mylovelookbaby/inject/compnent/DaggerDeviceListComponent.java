/*
 * Wires the device-list screen and injects it into a DeviceListActivity with Dagger. The screen's
 * presenter is typed as PlayControlContract.Presenter. A Builder takes the required
 * DeviceListlModule, and build() rejects a missing one before initialize runs. initialize()
 * creates DoubleCheck-wrapped providers, making each object a single instance per component. The
 * presenter is built from both repositories, and the refresh manager is built from the presenter,
 * adapter and grid layout manager. The activity gets those four objects, so its adapter and layout
 * manager are the ones the refresh manager uses.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvideDeviceAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvideMyGridLayoutManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvidePlayControlPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.DeviceListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.DeviceListActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeviceListComponent implements DeviceListComponent {
  /**
   * Holds the presenter, adapter, grid manager and refresh manager providers. The repository
   * providers are not part of it.
   */
  private MembersInjector<DeviceListActivity> deviceListActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<PlayControlContract.Presenter> providePlayControlPresenterProvider;

  private Provider<DeviceAdapter> provideDeviceAdapterProvider;

  private Provider<MyGridLayoutManager> provideMyGridLayoutManagerProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Reachable only via Builder.build, which guarantees deviceListlModule is set.
   */
  private DaggerDeviceListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: remote and local repositories must exist before the presenter
   * factory receives them, and the presenter, adapter and grid manager must exist before the
   * refresh manager. Passing a not-yet-assigned field would give that factory null.
   */
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        DeviceListlModule_ProvideRemoteRepositoryFactory.create(builder.deviceListlModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        DeviceListlModule_ProvideLocalRepositoryFactory.create(builder.deviceListlModule));

    // The presenter is the play-control one, fed by the two repository providers. With
    // DoubleCheck, each repository is built once on first access.
    this.providePlayControlPresenterProvider = DoubleCheck.provider(
        DeviceListlModule_ProvidePlayControlPresenterFactory.create(
            builder.deviceListlModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.provideDeviceAdapterProvider = DoubleCheck.provider(
        DeviceListlModule_ProvideDeviceAdapterFactory.create(builder.deviceListlModule));

    // Like the adapter, this depends only on the module. It must still come before the refresh
    // manager, which takes it.
    this.provideMyGridLayoutManagerProvider = DoubleCheck.provider(
        DeviceListlModule_ProvideMyGridLayoutManagerFactory.create(
            builder.deviceListlModule));

    // These three inputs are the same cached instances later injected into the activity, so the
    // refresh manager and the activity act on one adapter and one layout manager.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        DeviceListlModule_ProvideFRefreshManagerFactory.create(
            builder.deviceListlModule,
            providePlayControlPresenterProvider,
            provideDeviceAdapterProvider,
            provideMyGridLayoutManagerProvider));

    this.deviceListActivityMembersInjector =
        DeviceListActivity_MembersInjector.create(
            providePlayControlPresenterProvider,
            provideDeviceAdapterProvider,
            provideMyGridLayoutManagerProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(DeviceListActivity activity) {
    // All providers are component-scoped, so every activity injected by this component gets the
    // same four objects.
    deviceListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DeviceListlModule deviceListlModule;

    private Builder() {}

    public DeviceListComponent build() {
      // There is no fallback module, so build fails with IllegalStateException if
      // deviceListlModule(...) was skipped.
      if (deviceListlModule == null) {
        throw new IllegalStateException(DeviceListlModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceListComponent(this);
    }

    public Builder deviceListlModule(DeviceListlModule deviceListlModule) {
      // Rejects null right away with a NullPointerException.
      this.deviceListlModule = Preconditions.checkNotNull(deviceListlModule);
      return this;
    }
  }
}

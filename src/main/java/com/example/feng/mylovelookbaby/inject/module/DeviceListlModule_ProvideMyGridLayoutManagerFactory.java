/*
 * Produces a MyGridLayoutManager for Dagger. Each get goes straight to the module's
 * provideMyGridLayoutManager and nothing is cached here, so repeated calls reach the module
 * repeatedly.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListlModule_ProvideMyGridLayoutManagerFactory
    implements Factory<MyGridLayoutManager> {
  private final DeviceListlModule module;

  public DeviceListlModule_ProvideMyGridLayoutManagerFactory(DeviceListlModule module) {
    this.module = module;
  }

  @Override
  public MyGridLayoutManager get() {
    // A null from the module becomes a NullPointerException with the message below instead of
    // being passed on to consumers.
    return Preconditions.checkNotNull(module.provideMyGridLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGridLayoutManager> create(DeviceListlModule module) {
    return new DeviceListlModule_ProvideMyGridLayoutManagerFactory(module);
  }
}

/*
 * Supplies a DeviceAdapter to Dagger by passing each get call straight to the module's
 * provideDeviceAdapter. This class keeps no adapter between calls, so every get reaches the module
 * again.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListlModule_ProvideDeviceAdapterFactory
    implements Factory<DeviceAdapter> {
  private final DeviceListlModule module;

  public DeviceListlModule_ProvideDeviceAdapterFactory(DeviceListlModule module) {
    this.module = module;
  }

  @Override
  public DeviceAdapter get() {
    // If the module returns null, this throws a NullPointerException with the message below,
    // because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideDeviceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceAdapter> create(DeviceListlModule module) {
    return new DeviceListlModule_ProvideDeviceAdapterFactory(module);
  }
}

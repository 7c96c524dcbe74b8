/*
 * Hands Dagger a LocalRepository by calling the module's provideLocalRepository on every get. It
 * keeps no instance of its own between calls.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListlModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final DeviceListlModule module;

  public DeviceListlModule_ProvideLocalRepositoryFactory(DeviceListlModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Rejects a null repository with a NullPointerException, because the provider method is not
    // annotated @Nullable.
    return Preconditions.checkNotNull(module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(DeviceListlModule module) {
    return new DeviceListlModule_ProvideLocalRepositoryFactory(module);
  }
}

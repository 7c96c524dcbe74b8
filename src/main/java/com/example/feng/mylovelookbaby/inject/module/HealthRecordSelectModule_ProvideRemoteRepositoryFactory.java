/*
 * Returns the remote repository from the health-record module on each get(). The module takes it
 * from RemoteRepositoryImpl.getInstance() and needs no view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordSelectModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final HealthRecordSelectModule module;

  public HealthRecordSelectModule_ProvideRemoteRepositoryFactory(HealthRecordSelectModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // Fails fast with NullPointerException if that lookup yields null, so dependents never hold a
    // null repository.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(HealthRecordSelectModule module) {
    return new HealthRecordSelectModule_ProvideRemoteRepositoryFactory(module);
  }
}

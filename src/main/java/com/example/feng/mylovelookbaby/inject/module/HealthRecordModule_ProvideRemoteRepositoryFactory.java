/*
 * Exposes HealthRecordModule's RemoteRepository to Dagger; the module takes it from
 * RemoteRepositoryImpl.getInstance. Every get calls provideRemoteRepository, and only the module
 * reference is kept.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final HealthRecordModule module;

  public HealthRecordModule_ProvideRemoteRepositoryFactory(HealthRecordModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null repository is refused with a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(HealthRecordModule module) {
    return new HealthRecordModule_ProvideRemoteRepositoryFactory(module);
  }
}

/*
 * Obtains the local repository for the health-record screen through the module, which looks it up
 * from the view's attachView() result on every get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordSelectModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final HealthRecordSelectModule module;

  public HealthRecordSelectModule_ProvideLocalRepositoryFactory(HealthRecordSelectModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // A null repository is turned into a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(HealthRecordSelectModule module) {
    return new HealthRecordSelectModule_ProvideLocalRepositoryFactory(module);
  }
}

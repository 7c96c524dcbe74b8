/*
 * Gives Dagger the LocalRepository from HealthRecordAddModule, which comes from
 * LocalRepositoryImpl.getInstance with the view's attachView result. This factory adds only a null
 * check and holds no instance.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordAddModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final HealthRecordAddModule module;

  public HealthRecordAddModule_ProvideLocalRepositoryFactory(HealthRecordAddModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(HealthRecordAddModule module) {
    return new HealthRecordAddModule_ProvideLocalRepositoryFactory(module);
  }
}

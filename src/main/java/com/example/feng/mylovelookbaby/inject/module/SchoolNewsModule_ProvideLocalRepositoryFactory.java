/*
 * Hands Dagger a LocalRepository by delegating every get() to
 * SchoolNewsModule.provideLocalRepository on the module instance passed in at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolNewsModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final SchoolNewsModule module;

  public SchoolNewsModule_ProvideLocalRepositoryFactory(SchoolNewsModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // missing repository fails here and not at its first use.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(SchoolNewsModule module) {
    return new SchoolNewsModule_ProvideLocalRepositoryFactory(module);
  }
}

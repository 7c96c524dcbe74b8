/*
 * Wraps WorkModule.provideLocalRepository as a Factory, so the work presenter factory can obtain a
 * local repository through a Provider.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final WorkModule module;

  public WorkModule_ProvideLocalRepositoryFactory(WorkModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // A null from the module throws a NullPointerException with this message, and otherwise the
    // result is returned as is.
    return Preconditions.checkNotNull(module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(WorkModule module) {
    return new WorkModule_ProvideLocalRepositoryFactory(module);
  }
}

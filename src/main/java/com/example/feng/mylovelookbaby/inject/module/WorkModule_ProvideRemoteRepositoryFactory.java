/*
 * Wraps WorkModule.provideRemoteRepository as a Factory, so the work presenter factory can draw a
 * remote repository through a Provider.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final WorkModule module;

  public WorkModule_ProvideRemoteRepositoryFactory(WorkModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // Calls the module on each get() and throws a NullPointerException with this message if the
    // result is null, so callers never receive null.
    return Preconditions.checkNotNull(module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(WorkModule module) {
    return new WorkModule_ProvideRemoteRepositoryFactory(module);
  }
}

/*
 * Hands Dagger a RemoteRepository by delegating every get() to
 * SchoolNewsModule.provideRemoteRepository on the module given at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolNewsModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final SchoolNewsModule module;

  public SchoolNewsModule_ProvideRemoteRepositoryFactory(SchoolNewsModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(SchoolNewsModule module) {
    return new SchoolNewsModule_ProvideRemoteRepositoryFactory(module);
  }
}

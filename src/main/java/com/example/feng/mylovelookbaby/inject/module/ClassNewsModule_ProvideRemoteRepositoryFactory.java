/*
 * Supplies the class-news RemoteRepository by delegating every get() to
 * ClassNewsModule.provideRemoteRepository(), which returns RemoteRepositoryImpl.getInstance()
 * without touching view state. Preconditions.checkNotNull turns a null result into a
 * NullPointerException with the message shown.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassNewsModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final ClassNewsModule module;

  public ClassNewsModule_ProvideRemoteRepositoryFactory(ClassNewsModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(ClassNewsModule module) {
    return new ClassNewsModule_ProvideRemoteRepositoryFactory(module);
  }
}

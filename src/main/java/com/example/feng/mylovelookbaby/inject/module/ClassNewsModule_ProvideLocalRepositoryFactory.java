/*
 * Supplies the class-news LocalRepository by calling ClassNewsModule.provideLocalRepository() on
 * each get(). That method passes the view's attachView() result to
 * LocalRepositoryImpl.getInstance. A null return raises a NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassNewsModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final ClassNewsModule module;

  public ClassNewsModule_ProvideLocalRepositoryFactory(ClassNewsModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(ClassNewsModule module) {
    return new ClassNewsModule_ProvideLocalRepositoryFactory(module);
  }
}

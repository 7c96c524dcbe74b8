/*
 * Supplies the LocalRepository for the class-member graph by calling
 * ClassMemberModule.provideLocalRepository() on every get(). That method passes the view's
 * attachView() result to LocalRepositoryImpl.getInstance. A null return is rejected by
 * Preconditions.checkNotNull with a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassMemberModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final ClassMemberModule module;

  public ClassMemberModule_ProvideLocalRepositoryFactory(ClassMemberModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(ClassMemberModule module) {
    return new ClassMemberModule_ProvideLocalRepositoryFactory(module);
  }
}

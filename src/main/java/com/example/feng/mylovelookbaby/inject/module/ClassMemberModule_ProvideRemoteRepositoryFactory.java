/*
 * Supplies the RemoteRepository for the class-member graph by delegating each get() to
 * ClassMemberModule.provideRemoteRepository(), which returns RemoteRepositoryImpl.getInstance()
 * and reads no view state. A null result is rejected by Preconditions.checkNotNull with a
 * NullPointerException and the message shown.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassMemberModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final ClassMemberModule module;

  public ClassMemberModule_ProvideRemoteRepositoryFactory(ClassMemberModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(ClassMemberModule module) {
    return new ClassMemberModule_ProvideRemoteRepositoryFactory(module);
  }
}

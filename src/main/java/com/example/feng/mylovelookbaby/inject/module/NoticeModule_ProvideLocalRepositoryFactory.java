/*
 * Exposes NoticeModule.provideLocalRepository through the Factory interface, so callers obtain the
 * local repository from get() while only this object holds the module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final NoticeModule module;

  public NoticeModule_ProvideLocalRepositoryFactory(NoticeModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Calls the module again on each get(); a null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(NoticeModule module) {
    return new NoticeModule_ProvideLocalRepositoryFactory(module);
  }
}

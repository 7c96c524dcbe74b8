/*
 * Fetches the login screen's local repository from LoginModule each time get() is called, with the
 * module as its only input.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final LoginModule module;

  public LoginModule_ProvideLocalRepositoryFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(LoginModule module) {
    return new LoginModule_ProvideLocalRepositoryFactory(module);
  }
}

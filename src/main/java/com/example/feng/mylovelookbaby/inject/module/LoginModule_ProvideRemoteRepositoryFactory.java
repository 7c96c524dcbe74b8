/*
 * Serves LoginModule's remote repository, which the module obtains from
 * RemoteRepositoryImpl.getInstance() without touching the view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final LoginModule module;

  public LoginModule_ProvideRemoteRepositoryFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // Turns a null result into a NullPointerException with the message below rather than returning
    // it.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(LoginModule module) {
    return new LoginModule_ProvideRemoteRepositoryFactory(module);
  }
}

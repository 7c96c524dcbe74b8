/*
 * Supplies a RemoteRepository to the injector through Dagger's Factory interface by calling
 * SignInModule.provideRemoteRepository on the module passed in at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final SignInModule module;

  public SignInModule_ProvideRemoteRepositoryFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {  
    // Nothing is cached, so each get() calls the module method again. A null result throws
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(SignInModule module) {  
    return new SignInModule_ProvideRemoteRepositoryFactory(module);
  }
}

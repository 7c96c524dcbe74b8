/*
 * Supplies a LocalRepository to the injector through Dagger's Factory interface by calling
 * SignInModule.provideLocalRepository on the module passed in at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final SignInModule module;

  public SignInModule_ProvideLocalRepositoryFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {  
    // Nothing is cached here, so every get() calls the module again. A null result throws
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(SignInModule module) {  
    return new SignInModule_ProvideLocalRepositoryFactory(module);
  }
}

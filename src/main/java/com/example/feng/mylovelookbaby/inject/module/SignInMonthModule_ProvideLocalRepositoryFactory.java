/*
 * Supplies a LocalRepository to the injector through Dagger's Factory interface by delegating to
 * SignInMonthModule.provideLocalRepository on the stored module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInMonthModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final SignInMonthModule module;

  public SignInMonthModule_ProvideLocalRepositoryFactory(SignInMonthModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {  
    // Each get() runs the module method anew, with no caching in this class. A null return throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(SignInMonthModule module) {  
    return new SignInMonthModule_ProvideLocalRepositoryFactory(module);
  }
}

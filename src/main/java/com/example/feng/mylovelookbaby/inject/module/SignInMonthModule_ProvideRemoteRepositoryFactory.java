/*
 * Supplies a RemoteRepository to the injector through Dagger's Factory interface by delegating to
 * SignInMonthModule.provideRemoteRepository on the stored module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInMonthModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final SignInMonthModule module;

  public SignInMonthModule_ProvideRemoteRepositoryFactory(SignInMonthModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {  
    // Each get() runs the module method anew, with no caching in this class. A null return throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(SignInMonthModule module) {  
    return new SignInMonthModule_ProvideRemoteRepositoryFactory(module);
  }
}

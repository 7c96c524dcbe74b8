/*
 * Supplies a LocalRepository to the injector through Dagger's Factory interface by delegating to
 * UserModule.provideLocalRepository on the stored module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final UserModule module;

  public UserModule_ProvideLocalRepositoryFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {  
    // There is no caching here, so each get() calls the module again. A null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(UserModule module) {  
    return new UserModule_ProvideLocalRepositoryFactory(module);
  }
}

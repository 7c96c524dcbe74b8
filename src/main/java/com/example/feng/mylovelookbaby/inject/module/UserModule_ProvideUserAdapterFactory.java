/*
 * Supplies a UserAdapter to the injector by delegating to UserModule.provideUserAdapter on the
 * module given at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserAdapterFactory implements Factory<UserAdapter> {
  private final UserModule module;

  public UserModule_ProvideUserAdapterFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserAdapter get() {  
    // Each call invokes the module method again. A null adapter throws NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.provideUserAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAdapter> create(UserModule module) {  
    return new UserModule_ProvideUserAdapterFactory(module);
  }
}

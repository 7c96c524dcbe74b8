/*
 * Adapts AddressBookModule.provideLocalRepository to Dagger's Factory interface: get() asks the
 * module for the local repository and returns it after a null check.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressBookModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideLocalRepositoryFactory(AddressBookModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {  
    // Each call goes back to the module, which calls the view's attachView() again; a null result
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(AddressBookModule module) {
    return new AddressBookModule_ProvideLocalRepositoryFactory(module);
  }
}

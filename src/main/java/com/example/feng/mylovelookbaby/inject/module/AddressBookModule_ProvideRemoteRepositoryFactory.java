/*
 * Adapts AddressBookModule.provideRemoteRepository to Dagger's Factory interface: get() asks the
 * module for the remote repository and returns it after a null check.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressBookModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideRemoteRepositoryFactory(AddressBookModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {  
    // The module returns RemoteRepositoryImpl.getInstance() on every call, and a null result
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(AddressBookModule module) {
    return new AddressBookModule_ProvideRemoteRepositoryFactory(module);
  }
}

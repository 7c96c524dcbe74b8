/*
 * Adapts AddressBookModule.provideAddressBookAdapter to Dagger's Factory interface: each get()
 * asks the stored module for an adapter and returns it only if it is not null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressBookModule_ProvideAddressBookAdapterFactory implements Factory<AddressBookAdapter> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideAddressBookAdapterFactory(AddressBookModule module) {
    this.module = module;
  }

  @Override
  public AddressBookAdapter get() {  
    // No instance is kept here, so repeated get() calls run the module method each time; a null
    // result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddressBookAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressBookAdapter> create(AddressBookModule module) {
    return new AddressBookModule_ProvideAddressBookAdapterFactory(module);
  }
}

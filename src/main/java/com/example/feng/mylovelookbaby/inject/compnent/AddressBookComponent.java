/*
 * Declares the per-activity component whose inject call fills an AddressBookActivity's injected
 * fields from AddressBookModule bindings.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddressBookModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity;

import dagger.Component;

@PerActivity
@Component(modules = AddressBookModule.class)
public interface AddressBookComponent {
    void inject(AddressBookActivity activity);
}

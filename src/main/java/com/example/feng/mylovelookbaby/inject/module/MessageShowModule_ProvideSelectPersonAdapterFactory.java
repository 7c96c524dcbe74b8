/*
 * Exposes MessageShowModule.provideSelectPersonAdapter through the Factory interface, so each
 * get() asks the stored module for a person-selection adapter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.SelectPersonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageShowModule_ProvideSelectPersonAdapterFactory implements Factory<SelectPersonAdapter> {
  private final MessageShowModule module;

  public MessageShowModule_ProvideSelectPersonAdapterFactory(MessageShowModule module) {
    this.module = module;
  }

  @Override
  public SelectPersonAdapter get() {
    // The module builds this adapter with no arguments, so nothing stored in the module affects
    // it; a null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSelectPersonAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectPersonAdapter> create(MessageShowModule module) {
    return new MessageShowModule_ProvideSelectPersonAdapterFactory(module);
  }
}

/*
 * Exposes MessageShowModule.provideMessageShowAdapter through the Factory interface, so each get()
 * asks the stored module for a message adapter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageShowModule_ProvideMessageShowAdapterFactory implements Factory<MessageShowAdapter> {
  private final MessageShowModule module;

  public MessageShowModule_ProvideMessageShowAdapterFactory(MessageShowModule module) {
    this.module = module;
  }

  @Override
  public MessageShowAdapter get() {
    // Each call reaches the module, which constructs a new adapter over the stored view; a null
    // result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMessageShowAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageShowAdapter> create(MessageShowModule module) {
    return new MessageShowModule_ProvideMessageShowAdapterFactory(module);
  }
}

/*
 * Creates a MessagePersonListAdapter from MessagePersonListModule on every get(). The adapter
 * receives the module's view and no other dependency.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePersonListModule_ProvideMessagePersonListAdapterFactory
    implements Factory<MessagePersonListAdapter> {
  private final MessagePersonListModule module;

  public MessagePersonListModule_ProvideMessagePersonListAdapterFactory(
      MessagePersonListModule module) {
    this.module = module;
  }

  @Override
  public MessagePersonListAdapter get() {
    // A null adapter is refused with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMessagePersonListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<MessagePersonListAdapter> create(MessagePersonListModule module) {
    return new MessagePersonListModule_ProvideMessagePersonListAdapterFactory(module);
  }
}

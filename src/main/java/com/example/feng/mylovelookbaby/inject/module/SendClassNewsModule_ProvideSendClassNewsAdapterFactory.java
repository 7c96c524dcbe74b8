/*
 * Hands Dagger a SendClassNewsAdapter by delegating every get() to
 * SendClassNewsModule.provideSendClassNewsAdapter, which builds it around the module's activity.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendClassNewsModule_ProvideSendClassNewsAdapterFactory implements Factory<SendClassNewsAdapter> {
  private final SendClassNewsModule module;

  public SendClassNewsModule_ProvideSendClassNewsAdapterFactory(SendClassNewsModule module) {
    this.module = module;
  }

  @Override
  public SendClassNewsAdapter get() {
    // Each call asks the module again, which constructs a new adapter, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSendClassNewsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendClassNewsAdapter> create(SendClassNewsModule module) {
    return new SendClassNewsModule_ProvideSendClassNewsAdapterFactory(module);
  }
}

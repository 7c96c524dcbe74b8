/*
 * Exposes PlayTimeControlModule.providePlayTimeControlAdapter as a Dagger Factory. Each get() call
 * asks the held module for a PlayTimeControlAdapter and refuses null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayTimeControlModule_ProvidePlayTimeControlAdapterFactory
    implements Factory<PlayTimeControlAdapter> {
  private final PlayTimeControlModule module;

  public PlayTimeControlModule_ProvidePlayTimeControlAdapterFactory(
      PlayTimeControlModule module) {
    this.module = module;
  }

  @Override
  public PlayTimeControlAdapter get() {
    // A null adapter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePlayTimeControlAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayTimeControlAdapter> create(PlayTimeControlModule module) {
    return new PlayTimeControlModule_ProvidePlayTimeControlAdapterFactory(module);
  }
}

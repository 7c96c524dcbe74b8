/*
 * Wraps PlayControlModule.providePlayControlAdapter as a Dagger Factory, so every get() call asks
 * the held module for a PlayControlAdapter and rejects null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayControlModule_ProvidePlayControlAdapterFactory
    implements Factory<PlayControlAdapter> {
  private final PlayControlModule module;

  public PlayControlModule_ProvidePlayControlAdapterFactory(PlayControlModule module) {
    this.module = module;
  }

  @Override
  public PlayControlAdapter get() {
    // A null adapter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePlayControlAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayControlAdapter> create(PlayControlModule module) {
    return new PlayControlModule_ProvidePlayControlAdapterFactory(module);
  }
}

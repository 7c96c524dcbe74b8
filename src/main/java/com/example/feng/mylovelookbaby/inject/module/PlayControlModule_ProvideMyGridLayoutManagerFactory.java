/*
 * Adapts PlayControlModule.provideMyGridLayoutManager to Dagger's Factory interface, so each get()
 * call asks the module for a grid layout manager and refuses a null result.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayControlModule_ProvideMyGridLayoutManagerFactory implements Factory<MyGridLayoutManager> {
  private final PlayControlModule module;

  public PlayControlModule_ProvideMyGridLayoutManagerFactory(PlayControlModule module) {
    this.module = module;
  }

  @Override
  public MyGridLayoutManager get() {
    // A null return from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMyGridLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGridLayoutManager> create(PlayControlModule module) {
    return new PlayControlModule_ProvideMyGridLayoutManagerFactory(module);
  }
}

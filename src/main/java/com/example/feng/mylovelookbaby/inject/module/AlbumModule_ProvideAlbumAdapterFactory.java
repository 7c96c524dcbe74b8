/*
 * Adapts AlbumModule.provideAlbumAdapter to Dagger's Factory interface: get() asks the stored
 * module for an adapter and returns it after a null check.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumModule_ProvideAlbumAdapterFactory implements Factory<AlbumAdapter> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumAdapterFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumAdapter get() {  
    // Each get() runs the module method again; a null result throws a NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(
        module.provideAlbumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumAdapter> create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumAdapterFactory(module);
  }
}

/*
 * Adapts AlbumListModule.provideAlbumListAdapter to Dagger's Factory interface: get() asks the
 * stored module for an adapter and returns it after a null check.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumListModule_ProvideAlbumListAdapterFactory implements Factory<AlbumListAdapter> {
  private final AlbumListModule module;

  public AlbumListModule_ProvideAlbumListAdapterFactory(AlbumListModule module) {
    this.module = module;
  }

  @Override
  public AlbumListAdapter get() {  
    // Nothing is cached here, so each get() runs the module method again; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAlbumListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumListAdapter> create(AlbumListModule module) {
    return new AlbumListModule_ProvideAlbumListAdapterFactory(module);
  }
}

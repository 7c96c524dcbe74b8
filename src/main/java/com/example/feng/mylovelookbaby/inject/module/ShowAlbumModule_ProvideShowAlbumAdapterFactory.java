/*
 * Hands Dagger a ShowAlbumAdapter by delegating every get() to
 * ShowAlbumModule.provideShowAlbumAdapter on the module given at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowAlbumModule_ProvideShowAlbumAdapterFactory implements Factory<ShowAlbumAdapter> {
  private final ShowAlbumModule module;

  public ShowAlbumModule_ProvideShowAlbumAdapterFactory(ShowAlbumModule module) {
    this.module = module;
  }

  @Override
  public ShowAlbumAdapter get() {
    // The module is asked again on each call, and a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideShowAlbumAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowAlbumAdapter> create(ShowAlbumModule module) {
    return new ShowAlbumModule_ProvideShowAlbumAdapterFactory(module);
  }
}

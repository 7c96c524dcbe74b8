/*
 * Hands Dagger a ShowAlbumPresenter by delegating every get() to
 * ShowAlbumModule.provideShowAlbumPresenter on the module given at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowAlbumModule_ProvideShowAlbumPresenterFactory implements Factory<ShowAlbumPresenter> {
  private final ShowAlbumModule module;

  public ShowAlbumModule_ProvideShowAlbumPresenterFactory(ShowAlbumModule module) {
    this.module = module;
  }

  @Override
  public ShowAlbumPresenter get() {
    // The module is asked again on each call, and a null result throws NullPointerException rather
    // than being injected.
    return Preconditions.checkNotNull(
        module.provideShowAlbumPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowAlbumPresenter> create(ShowAlbumModule module) {
    return new ShowAlbumModule_ProvideShowAlbumPresenterFactory(module);
  }
}

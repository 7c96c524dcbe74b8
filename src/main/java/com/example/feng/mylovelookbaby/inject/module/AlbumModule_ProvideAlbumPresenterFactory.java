/*
 * Adapts AlbumModule.provideAlbumPresenter to Dagger's Factory interface: get() asks the stored
 * module for a presenter and returns it after a null check.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumModule_ProvideAlbumPresenterFactory implements Factory<AlbumPresenter> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumPresenterFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumPresenter get() {  
    // No instance is kept here, so repeated calls reach the module each time; a null presenter
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAlbumPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumPresenter> create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumPresenterFactory(module);
  }
}

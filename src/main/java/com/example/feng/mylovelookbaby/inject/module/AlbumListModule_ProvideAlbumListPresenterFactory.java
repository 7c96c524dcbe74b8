/*
 * Adapts AlbumListModule.provideAlbumListPresenter to Dagger's Factory interface: each get() asks
 * the stored module for a presenter and returns it only if it is not null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumListModule_ProvideAlbumListPresenterFactory implements Factory<AlbumListPresenter> {
  private final AlbumListModule module;

  public AlbumListModule_ProvideAlbumListPresenterFactory(AlbumListModule module) {
    this.module = module;
  }

  @Override
  public AlbumListPresenter get() {  
    // The module method runs anew on every call; a null presenter throws a NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(
        module.provideAlbumListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumListPresenter> create(AlbumListModule module) {
    return new AlbumListModule_ProvideAlbumListPresenterFactory(module);
  }
}

/*
 * Adapts AddAlbumPhotoModule.provideAddAlbumPhotoPresenter to Dagger's Factory interface, so that
 * get() asks the stored module for a presenter and returns it once it has passed a null check.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAlbumPhotoModule_ProvideAddAlbumPhotoPresenterFactory implements Factory<AddAlbumPhotoPresenter> {
  private final AddAlbumPhotoModule module;

  public AddAlbumPhotoModule_ProvideAddAlbumPhotoPresenterFactory(AddAlbumPhotoModule module) {
    this.module = module;
  }

  @Override
  public AddAlbumPhotoPresenter get() {  
    // Each call goes back to the module, which builds a new presenter from its activity; a null
    // result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddAlbumPhotoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAlbumPhotoPresenter> create(AddAlbumPhotoModule module) {
    return new AddAlbumPhotoModule_ProvideAddAlbumPhotoPresenterFactory(module);
  }
}

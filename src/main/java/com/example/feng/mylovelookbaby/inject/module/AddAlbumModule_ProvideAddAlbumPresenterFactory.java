/*
 * Adapts AddAlbumModule.provideAddAlbumPresenter to Dagger's Factory interface, so that each get()
 * call asks the stored module for an AddAlbumPresenter and returns it once it has passed a null
 * check.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAlbumModule_ProvideAddAlbumPresenterFactory implements Factory<AddAlbumPresenter> {
  private final AddAlbumModule module;

  public AddAlbumModule_ProvideAddAlbumPresenterFactory(AddAlbumModule module) {
    this.module = module;
  }

  @Override
  public AddAlbumPresenter get() {  
    // Nothing is cached here, so every get() runs the module method again; a null return throws a
    // NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(
        module.provideAddAlbumPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAlbumPresenter> create(AddAlbumModule module) {
    return new AddAlbumModule_ProvideAddAlbumPresenterFactory(module);
  }
}

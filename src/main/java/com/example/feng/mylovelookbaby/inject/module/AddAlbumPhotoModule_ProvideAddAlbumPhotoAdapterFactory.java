/*
 * Adapts AddAlbumPhotoModule.provideAddAlbumPhotoAdapter to Dagger's Factory interface: each get()
 * asks the stored module for an adapter and returns it only if it is not null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAlbumPhotoModule_ProvideAddAlbumPhotoAdapterFactory implements Factory<AddAlbumPhotoAdapter> {
  private final AddAlbumPhotoModule module;

  public AddAlbumPhotoModule_ProvideAddAlbumPhotoAdapterFactory(AddAlbumPhotoModule module) {
    this.module = module;
  }

  @Override
  public AddAlbumPhotoAdapter get() {  
    // No instance is kept here, so two get() calls run the module method twice; a null result
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddAlbumPhotoAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAlbumPhotoAdapter> create(AddAlbumPhotoModule module) {
    return new AddAlbumPhotoModule_ProvideAddAlbumPhotoAdapterFactory(module);
  }
}

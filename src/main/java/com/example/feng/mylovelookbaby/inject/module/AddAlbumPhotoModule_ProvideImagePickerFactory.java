/*
 * Adapts AddAlbumPhotoModule.provideImagePicker to Dagger's Factory interface: get() asks the
 * module for the configured picker and returns it after a null check.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.lzy.imagepicker.ImagePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAlbumPhotoModule_ProvideImagePickerFactory implements Factory<ImagePicker> {
  private final AddAlbumPhotoModule module;

  public AddAlbumPhotoModule_ProvideImagePickerFactory(AddAlbumPhotoModule module) {
    this.module = module;
  }

  @Override
  public ImagePicker get() {  
    // Every call reruns the module's picker setup, including the dp-to-pixel conversion that reads
    // the activity's display metrics.
    return Preconditions.checkNotNull(
        module.provideImagePicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePicker> create(AddAlbumPhotoModule module) {
    return new AddAlbumPhotoModule_ProvideImagePickerFactory(module);
  }
}

/*
 * Hands Dagger an ImagePicker by calling SendClassNewsModule.provideImagePicker, which configures
 * the picker again on every get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.lzy.imagepicker.ImagePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendClassNewsModule_ProvideImagePickerFactory implements Factory<ImagePicker> {
  private final SendClassNewsModule module;

  public SendClassNewsModule_ProvideImagePickerFactory(SendClassNewsModule module) {
    this.module = module;
  }

  @Override
  public ImagePicker get() {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideImagePicker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePicker> create(SendClassNewsModule module) {
    return new SendClassNewsModule_ProvideImagePickerFactory(module);
  }
}

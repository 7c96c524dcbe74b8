/*
 * Hands Dagger an ImagePicker by delegating every get() to SettingModule.provideImagePicker, which
 * reapplies the single-select settings each time.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.lzy.imagepicker.ImagePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideImagePickerFactory implements Factory<ImagePicker> {
  private final SettingModule module;

  public SettingModule_ProvideImagePickerFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public ImagePicker get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideImagePicker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePicker> create(SettingModule module) {
    return new SettingModule_ProvideImagePickerFactory(module);
  }
}

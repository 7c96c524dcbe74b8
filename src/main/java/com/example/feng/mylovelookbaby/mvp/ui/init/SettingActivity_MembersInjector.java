/*
 * Assigns the activity's presenter and imagePicker fields from Dagger providers. injectMembers
 * sets both fields, and the static helpers each set one. Every call asks its provider again with
 * get().
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  private final Provider<SettingContract.Presenter> presenterProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  public SettingActivity_MembersInjector(
      Provider<SettingContract.Presenter> presenterProvider,
      Provider<ImagePicker> imagePickerProvider) {
    this.presenterProvider = presenterProvider;
    this.imagePickerProvider = imagePickerProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingContract.Presenter> presenterProvider,
      Provider<ImagePicker> imagePickerProvider) {
    return new SettingActivity_MembersInjector(presenterProvider, imagePickerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.imagePicker = imagePickerProvider.get();
  }

  /**
   * Sets only the presenter, so the image picker field keeps whatever it already held.
   */
  public static void injectPresenter(
      SettingActivity instance, Provider<SettingContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImagePicker(
      SettingActivity instance, Provider<ImagePicker> imagePickerProvider) {
    instance.imagePicker = imagePickerProvider.get();
  }
}

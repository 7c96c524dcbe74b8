/*
 * Fills the four injected fields of AddAlbumPhotoActivity (adapter, presenter, refresh manager and
 * image picker) from Providers, implementing Dagger's MembersInjector. injectMembers first rejects
 * a null activity and then reads every provider in a fixed order. The static inject methods each
 * set one field without that check. Each call asks its provider again, so whether two activities
 * share an object depends on how the provider is scoped.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAlbumPhotoActivity_MembersInjector implements MembersInjector<AddAlbumPhotoActivity> {
  private final Provider<AddAlbumPhotoAdapter> adapterProvider;

  private final Provider<AddAlbumPhotoPresenter> presenterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  /**
   * The providers are stored as given and are not called until injection, so building this
   * injector creates none of the dependencies.
   */
  public AddAlbumPhotoActivity_MembersInjector(Provider<AddAlbumPhotoAdapter> adapterProvider,
      Provider<AddAlbumPhotoPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider,
      Provider<ImagePicker> imagePickerProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
    this.imagePickerProvider = imagePickerProvider;
  }

  public static MembersInjector<AddAlbumPhotoActivity> create(
      Provider<AddAlbumPhotoAdapter> adapterProvider,
      Provider<AddAlbumPhotoPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider,
      Provider<ImagePicker> imagePickerProvider) {
    return new AddAlbumPhotoActivity_MembersInjector(adapterProvider, presenterProvider, fRefreshManagerProvider, imagePickerProvider);
  }

  @Override
  public void injectMembers(AddAlbumPhotoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is adapter, presenter, refresh manager, then picker; if a provider throws, the
    // later fields stay unset.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
    instance.imagePicker = imagePickerProvider.get();
  }

  /**
   * Sets only the adapter, and each of the other static methods likewise sets a single field.
   */
  public static void injectAdapter(AddAlbumPhotoActivity instance,
      Provider<AddAlbumPhotoAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(AddAlbumPhotoActivity instance,
      Provider<AddAlbumPhotoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFRefreshManager(AddAlbumPhotoActivity instance,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  public static void injectImagePicker(AddAlbumPhotoActivity instance,
      Provider<ImagePicker> imagePickerProvider) {
    instance.imagePicker = imagePickerProvider.get();
  }
}

/*
 * Fills the adapter, presenter, refresh manager and image picker fields of a SendClassNewsActivity
 * from providers captured by the constructor or through create. injectMembers rejects a null
 * activity, then calls get() on every provider and assigns the results in declaration order. The
 * static inject methods do the same for one field, with a provider given per call. The fields are
 * written directly, so they must stay non-private and reachable from this package.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;
import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendClassNewsActivity_MembersInjector
    implements MembersInjector<SendClassNewsActivity> {
  private final Provider<SendClassNewsAdapter> adapterProvider;

  private final Provider<SendClassNewsPresenter> presenterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers asks for values.
   */
  public SendClassNewsActivity_MembersInjector(
      Provider<SendClassNewsAdapter> adapterProvider,
      Provider<SendClassNewsPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider,
      Provider<ImagePicker> imagePickerProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
    this.imagePickerProvider = imagePickerProvider;
  }

  public static MembersInjector<SendClassNewsActivity> create(
      Provider<SendClassNewsAdapter> adapterProvider,
      Provider<SendClassNewsPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider,
      Provider<ImagePicker> imagePickerProvider) {
    return new SendClassNewsActivity_MembersInjector(
        adapterProvider,
        presenterProvider,
        fRefreshManagerProvider,
        imagePickerProvider);
  }

  @Override
  public void injectMembers(SendClassNewsActivity instance) {
    // Checked before any provider runs, so a null activity leaves every provider uncalled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call requests new values from every provider, so re-injecting replaces all four fields;
    // whether the objects differ depends on each provider's scope.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
    instance.imagePicker = imagePickerProvider.get();
  }

  /**
   * There is no null check here: a null instance throws a NullPointerException only after the
   * provider has been called.
   */
  public static void injectAdapter(
      SendClassNewsActivity instance, Provider<SendClassNewsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      SendClassNewsActivity instance, Provider<SendClassNewsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFRefreshManager(
      SendClassNewsActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  public static void injectImagePicker(
      SendClassNewsActivity instance, Provider<ImagePicker> imagePickerProvider) {
    instance.imagePicker = imagePickerProvider.get();
  }
}

/*
 * Wires one AddAlbumPhotoActivity from a single AddAlbumPhotoModule. initialize creates caching
 * providers for an adapter, a presenter, an image picker and a refresh manager built from that
 * presenter and adapter, then hands all four to the activity's members injector. Because each
 * provider caches, the refresh manager and the activity end up holding the same adapter and
 * presenter objects. Use builder().addAlbumPhotoModule(module).build(), then inject(activity).
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule_ProvideAddAlbumPhotoAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule_ProvideAddAlbumPhotoPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule_ProvideImagePickerFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity_MembersInjector;
import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for AddAlbumPhotoActivity. Each binding is built once per component instance.
 */
public final class DaggerAddAlbumPhotoComponent implements AddAlbumPhotoComponent {
  private MembersInjector<AddAlbumPhotoActivity> addAlbumPhotoActivityMembersInjector;

  private Provider<AddAlbumPhotoAdapter> provideAddAlbumPhotoAdapterProvider;

  private Provider<AddAlbumPhotoPresenter> provideAddAlbumPhotoPresenterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private Provider<ImagePicker> provideImagePickerProvider;

  private DaggerAddAlbumPhotoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, because each factory keeps the provider it is
   * given.
   */
  private void initialize(final Builder builder) {

    this.provideAddAlbumPhotoAdapterProvider = DoubleCheck.provider(
        AddAlbumPhotoModule_ProvideAddAlbumPhotoAdapterFactory.create(builder.addAlbumPhotoModule));

    this.provideAddAlbumPhotoPresenterProvider = DoubleCheck.provider(
        AddAlbumPhotoModule_ProvideAddAlbumPhotoPresenterFactory.create(builder.addAlbumPhotoModule));

    // Takes the cached presenter and adapter providers, so whatever it pulls from them is the
    // instance the activity gets too, not a second adapter.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        AddAlbumPhotoModule_ProvideFRefreshManagerFactory.create(
            builder.addAlbumPhotoModule,
            provideAddAlbumPhotoPresenterProvider,
            provideAddAlbumPhotoAdapterProvider));

    // Needs only the module, so it could sit anywhere before the injector.
    this.provideImagePickerProvider = DoubleCheck.provider(
        AddAlbumPhotoModule_ProvideImagePickerFactory.create(builder.addAlbumPhotoModule));

    // Created last because it reads all four provider fields. Its arguments follow the injector's
    // create order: adapter, presenter, refresh manager, picker.
    this.addAlbumPhotoActivityMembersInjector =
        AddAlbumPhotoActivity_MembersInjector.create(
            provideAddAlbumPhotoAdapterProvider,
            provideAddAlbumPhotoPresenterProvider,
            provideFRefreshManagerProvider,
            provideImagePickerProvider);
  }

  @Override
  public void inject(AddAlbumPhotoActivity activity) {
    // Assigns the activity's injected fields; each call hands out the same four cached objects.
    addAlbumPhotoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddAlbumPhotoModule addAlbumPhotoModule;

    private Builder() {}

    public AddAlbumPhotoComponent build() {
      // Stops a builder that never received the module from producing a component.
      if (addAlbumPhotoModule == null) {
        throw new IllegalStateException(AddAlbumPhotoModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddAlbumPhotoComponent(this);
    }

    public Builder addAlbumPhotoModule(AddAlbumPhotoModule addAlbumPhotoModule) {
      // A null module throws NullPointerException here, so build() can only see null when this
      // setter was skipped.
      this.addAlbumPhotoModule = Preconditions.checkNotNull(addAlbumPhotoModule);
      return this;
    }
  }
}

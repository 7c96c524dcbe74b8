/*
 * Wires one AlbumActivity from an AlbumModule. initialize caches an adapter and a presenter,
 * builds a refresh manager from those two providers, and passes all three to the activity's
 * members injector, so the activity and its refresh manager share one adapter and one presenter.
 * Use builder().albumModule(module).build(), then inject(activity).
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AlbumModule;
import com.example.feng.mylovelookbaby.inject.module.AlbumModule_ProvideAlbumAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.AlbumModule_ProvideAlbumPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.AlbumModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity_MembersInjector;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for AlbumActivity. Each binding is built once per component instance.
 */
public final class DaggerAlbumComponent implements AlbumComponent {
  private MembersInjector<AlbumActivity> albumActivityMembersInjector;

  private Provider<AlbumAdapter> provideAlbumAdapterProvider;

  /**
   * Built from the module alone, taking no other provider.
   */
  private Provider<AlbumPresenter> provideAlbumPresenterProvider;

  /**
   * Cached like the others, so one refresh manager serves the component however often it is
   * requested.
   */
  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerAlbumComponent(Builder builder) {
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

    this.provideAlbumAdapterProvider = DoubleCheck.provider(
        AlbumModule_ProvideAlbumAdapterFactory.create(builder.albumModule));

    this.provideAlbumPresenterProvider = DoubleCheck.provider(
        AlbumModule_ProvideAlbumPresenterFactory.create(builder.albumModule));

    // Must follow the adapter and presenter steps, since it is created from both provider fields
    // and would otherwise receive null.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        AlbumModule_ProvideFRefreshManagerFactory.create(
            builder.albumModule,
            provideAlbumPresenterProvider,
            provideAlbumAdapterProvider));

    // The create arguments go adapter, presenter, refresh manager, matching the injector's
    // parameter order.
    this.albumActivityMembersInjector =
        AlbumActivity_MembersInjector.create(
            provideAlbumAdapterProvider,
            provideAlbumPresenterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(AlbumActivity activity) {
    // Assigns the activity's fields; each call reuses the cached objects.
    albumActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AlbumModule albumModule;

    private Builder() {}

    public AlbumComponent build() {
      // Refuses to build without the module every factory needs.
      if (albumModule == null) {
        throw new IllegalStateException(AlbumModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlbumComponent(this);
    }

    public Builder albumModule(AlbumModule albumModule) {
      // Null throws NullPointerException here, so build() only sees null when this setter was
      // skipped.
      this.albumModule = Preconditions.checkNotNull(albumModule);
      return this;
    }
  }
}

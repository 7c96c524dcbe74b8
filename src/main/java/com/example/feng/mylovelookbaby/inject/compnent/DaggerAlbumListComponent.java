/*
 * Wires one AlbumListActivity from an AlbumListModule. initialize caches an adapter and a
 * presenter taken from the module, builds a refresh manager from those two providers, and hands
 * all three providers to the activity's members injector. The refresh manager and the activity
 * therefore share the same adapter and presenter. Call builder().albumListModule(module).build(),
 * then inject(activity).
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AlbumListModule;
import com.example.feng.mylovelookbaby.inject.module.AlbumListModule_ProvideAlbumListAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.AlbumListModule_ProvideAlbumListPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.AlbumListModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity_MembersInjector;
import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for AlbumListActivity. Each binding is built once per component instance.
 */
public final class DaggerAlbumListComponent implements AlbumListComponent {
  private MembersInjector<AlbumListActivity> albumListActivityMembersInjector;

  private Provider<AlbumListAdapter> provideAlbumListAdapterProvider;

  /**
   * Built from the module alone; it takes no other provider, so it has no ordering need of its
   * own.
   */
  private Provider<AlbumListPresenter> provideAlbumListPresenterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerAlbumListComponent(Builder builder) {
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

    this.provideAlbumListAdapterProvider = DoubleCheck.provider(
        AlbumListModule_ProvideAlbumListAdapterFactory.create(builder.albumListModule));

    this.provideAlbumListPresenterProvider = DoubleCheck.provider(
        AlbumListModule_ProvideAlbumListPresenterFactory.create(builder.albumListModule));

    // Placed after the adapter and presenter steps because it is created from both provider
    // fields; any earlier, it would be handed null.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        AlbumListModule_ProvideFRefreshManagerFactory.create(
            builder.albumListModule,
            provideAlbumListPresenterProvider,
            provideAlbumListAdapterProvider));

    // The last step, as it reads every provider field; its arguments follow the injector's order
    // of adapter, presenter, refresh manager.
    this.albumListActivityMembersInjector =
        AlbumListActivity_MembersInjector.create(
            provideAlbumListAdapterProvider,
            provideAlbumListPresenterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(AlbumListActivity activity) {
    // Fills the activity's injected fields, reusing the cached objects on each call.
    albumListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AlbumListModule albumListModule;

    private Builder() {}

    public AlbumListComponent build() {
      // Stops construction when the module every factory depends on was never supplied.
      if (albumListModule == null) {
        throw new IllegalStateException(AlbumListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlbumListComponent(this);
    }

    public Builder albumListModule(AlbumListModule albumListModule) {
      // A null argument throws NullPointerException at once, so build() sees null only when this
      // setter was skipped.
      this.albumListModule = Preconditions.checkNotNull(albumListModule);
      return this;
    }
  }
}

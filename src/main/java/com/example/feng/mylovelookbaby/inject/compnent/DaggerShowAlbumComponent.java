/*
 * Wires ShowAlbumActivity to an adapter, a presenter and an FRefreshManager built from that
 * presenter and adapter, all from ShowAlbumModule. The presenter needs only the module, so no
 * repository providers are involved. The Builder demands the module, initialize wraps each factory
 * in a caching DoubleCheck provider in dependency order, and inject passes the three results to
 * the activity. Because of the caching, the activity's adapter and presenter are the same
 * instances held by its refresh manager, for as long as one component is used.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule;
import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule_ProvideShowAlbumAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule_ProvideShowAlbumPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity_MembersInjector;
import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ShowAlbumActivity. Each binding is built once per component instance.
 */
public final class DaggerShowAlbumComponent implements ShowAlbumComponent {
  /**
   * Assigned last, because it needs all three providers.
   */
  private MembersInjector<ShowAlbumActivity> showAlbumActivityMembersInjector;

  private Provider<ShowAlbumAdapter> provideShowAlbumAdapterProvider;

  private Provider<ShowAlbumPresenter> provideShowAlbumPresenterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Private, so a component only comes from Builder.build, once the module is known to be set.
   */
  private DaggerShowAlbumComponent(Builder builder) {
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

    // The adapter and presenter rely on the module alone and come first, because the
    // refresh-manager line reads both fields.
    this.provideShowAlbumAdapterProvider = DoubleCheck.provider(
        ShowAlbumModule_ProvideShowAlbumAdapterFactory.create(builder.showAlbumModule));

    this.provideShowAlbumPresenterProvider = DoubleCheck.provider(
        ShowAlbumModule_ProvideShowAlbumPresenterFactory.create(builder.showAlbumModule));

    // Reads the presenter and adapter fields at this moment, so placing it above them would give
    // it null providers. Its first get also fills those caches, so the activity later receives the
    // identical objects.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        ShowAlbumModule_ProvideFRefreshManagerFactory.create(
            builder.showAlbumModule,
            provideShowAlbumPresenterProvider,
            provideShowAlbumAdapterProvider));

    // Arguments follow the injector's create signature: adapter, presenter, refresh manager.
    this.showAlbumActivityMembersInjector =
        ShowAlbumActivity_MembersInjector.create(
            provideShowAlbumAdapterProvider,
            provideShowAlbumPresenterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(ShowAlbumActivity activity) {
    // Each call on this component reuses the cached adapter, presenter and refresh manager.
    showAlbumActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShowAlbumModule showAlbumModule;

    private Builder() {}

    public ShowAlbumComponent build() {
      // Only hit when the setter was never called, since the setter rejects null itself.
      if (showAlbumModule == null) {
        throw new IllegalStateException(ShowAlbumModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowAlbumComponent(this);
    }

    public Builder showAlbumModule(ShowAlbumModule showAlbumModule) {
      // checkNotNull throws NullPointerException immediately on null; calling again replaces the
      // module.
      this.showAlbumModule = Preconditions.checkNotNull(showAlbumModule);
      return this;
    }
  }
}

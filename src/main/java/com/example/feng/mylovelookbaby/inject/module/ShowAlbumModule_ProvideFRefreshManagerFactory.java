/*
 * Supplies an FRefreshManager to Dagger by passing a ShowAlbumPresenter and a ShowAlbumAdapter
 * from two providers into ShowAlbumModule.provideFRefreshManager. Every get() asks the presenter
 * provider, then the adapter provider, then the module. A null result stops here with a
 * NullPointerException instead of reaching the screen.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;
import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowAlbumModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final ShowAlbumModule module;

  private final Provider<ShowAlbumPresenter> presenterProvider;

  private final Provider<ShowAlbumAdapter> adapterProvider;

  public ShowAlbumModule_ProvideFRefreshManagerFactory(
      ShowAlbumModule module,
      Provider<ShowAlbumPresenter> presenterProvider,
      Provider<ShowAlbumAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // Both providers are invoked on each call, so any reuse of the presenter and adapter comes
    // from how the component wraps them.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static Factory<FRefreshManager> create(
      ShowAlbumModule module,
      Provider<ShowAlbumPresenter> presenterProvider,
      Provider<ShowAlbumAdapter> adapterProvider) {
    return new ShowAlbumModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

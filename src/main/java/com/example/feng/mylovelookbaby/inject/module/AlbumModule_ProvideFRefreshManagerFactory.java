/*
 * Builds the FRefreshManager that AlbumModule configures, feeding
 * AlbumModule.provideFRefreshManager a presenter and an adapter taken from the two injected
 * providers. The providers are only stored at construction and are queried inside get(), so each
 * get() call resolves both dependencies again and calls the module anew. If the module returns
 * null, Preconditions.checkNotNull rejects it with a NullPointerException carrying the message
 * shown.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlbumModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final AlbumModule module;

  private final Provider<AlbumPresenter> presenterProvider;

  private final Provider<AlbumAdapter> adapterProvider;

  public AlbumModule_ProvideFRefreshManagerFactory(
      AlbumModule module,
      Provider<AlbumPresenter> presenterProvider,
      Provider<AlbumAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      AlbumModule module,
      Provider<AlbumPresenter> presenterProvider,
      Provider<AlbumAdapter> adapterProvider) {
    return new AlbumModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

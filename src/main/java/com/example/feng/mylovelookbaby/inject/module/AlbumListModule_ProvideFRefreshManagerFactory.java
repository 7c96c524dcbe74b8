/*
 * Adapts AlbumListModule.provideFRefreshManager to Dagger's Factory interface. It holds the module
 * plus providers for the presenter and adapter that method takes, draws one of each on get(), and
 * returns the manager once it has passed a null check.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlbumListModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final AlbumListModule module;

  /**
   * Held as Providers, so the presenter and adapter are fetched only when get() runs, not when
   * this factory is created.
   */
  private final Provider<AlbumListPresenter> presenterProvider;

  private final Provider<AlbumListAdapter> adapterProvider;

  public AlbumListModule_ProvideFRefreshManagerFactory(AlbumListModule module, Provider<AlbumListPresenter> presenterProvider, Provider<AlbumListAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {  
    // The presenter is fetched before the adapter, in the module method's parameter order; a null
    // manager throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(AlbumListModule module, Provider<AlbumListPresenter> presenterProvider, Provider<AlbumListAdapter> adapterProvider) {
    return new AlbumListModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

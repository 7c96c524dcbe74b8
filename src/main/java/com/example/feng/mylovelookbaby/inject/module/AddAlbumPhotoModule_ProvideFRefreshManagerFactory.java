/*
 * Adapts AddAlbumPhotoModule.provideFRefreshManager to Dagger's Factory interface. It keeps the
 * module together with providers for the presenter and adapter that method takes. On get() it
 * draws one of each and passes them in, and it rejects a null result.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddAlbumPhotoModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final AddAlbumPhotoModule module;

  /**
   * Held as Providers rather than as values, so the presenter and adapter are fetched only when
   * get() runs, not when this factory is created.
   */
  private final Provider<AddAlbumPhotoPresenter> presenterProvider;

  private final Provider<AddAlbumPhotoAdapter> adapterProvider;

  public AddAlbumPhotoModule_ProvideFRefreshManagerFactory(AddAlbumPhotoModule module, Provider<AddAlbumPhotoPresenter> presenterProvider, Provider<AddAlbumPhotoAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {  
    // The presenter is fetched before the adapter, in the module method's parameter order; a null
    // manager throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(AddAlbumPhotoModule module, Provider<AddAlbumPhotoPresenter> presenterProvider, Provider<AddAlbumPhotoAdapter> adapterProvider) {
    return new AddAlbumPhotoModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

/*
 * Fills ShowAlbumActivity's adapter, presenter and refresh-manager fields from three providers.
 * injectMembers sets all three, in that order, taking a fresh value from each provider on every
 * call. The static inject methods set one field each and skip the null check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;
import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowAlbumActivity_MembersInjector implements MembersInjector<ShowAlbumActivity> {
  private final Provider<ShowAlbumAdapter> adapterProvider;

  private final Provider<ShowAlbumPresenter> presenterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public ShowAlbumActivity_MembersInjector(
      Provider<ShowAlbumAdapter> adapterProvider,
      Provider<ShowAlbumPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Does the same as the constructor; it only wraps the three providers.
   */
  public static MembersInjector<ShowAlbumActivity> create(
      Provider<ShowAlbumAdapter> adapterProvider,
      Provider<ShowAlbumPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new ShowAlbumActivity_MembersInjector(adapterProvider, presenterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(ShowAlbumActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  public static void injectAdapter(ShowAlbumActivity instance, Provider<ShowAlbumAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(ShowAlbumActivity instance, Provider<ShowAlbumPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFRefreshManager(ShowAlbumActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

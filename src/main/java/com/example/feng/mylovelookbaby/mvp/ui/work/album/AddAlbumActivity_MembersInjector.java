/*
 * Fills the presenter field of an AddAlbumActivity from a Provider, implementing Dagger's
 * MembersInjector. Each call to injectMembers or injectPresenter asks the provider again, so
 * whether activities share one presenter depends on how that provider is scoped.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAlbumActivity_MembersInjector implements MembersInjector<AddAlbumActivity> {
  private final Provider<AddAlbumPresenter> presenterProvider;

  public AddAlbumActivity_MembersInjector(Provider<AddAlbumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddAlbumActivity> create(
      Provider<AddAlbumPresenter> presenterProvider) {
    return new AddAlbumActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddAlbumActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AddAlbumActivity instance,
      Provider<AddAlbumPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

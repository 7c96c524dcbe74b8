/*
 * Dagger members injector that fills UserFragment's adapter, presenter and fRefreshManager fields
 * from three providers. injectMembers calls each provider's get once per call, so each injection
 * takes whatever instance the provider returns at that moment. The static inject methods each set
 * one field from a given provider. The fields have package access, so this class must sit in
 * UserFragment's package to write them.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<UserAdapter> adapterProvider;

  private final Provider<UserContract.Presenter> presenterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public UserFragment_MembersInjector(
      Provider<UserAdapter> adapterProvider,
      Provider<UserContract.Presenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<UserAdapter> adapterProvider,
      Provider<UserContract.Presenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new UserFragment_MembersInjector(adapterProvider, presenterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these static methods do not check instance for null, so a null fragment
   * fails on the field write.
   */
  public static void injectAdapter(UserFragment instance, Provider<UserAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(UserFragment instance,
      Provider<UserContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFRefreshManager(UserFragment instance,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

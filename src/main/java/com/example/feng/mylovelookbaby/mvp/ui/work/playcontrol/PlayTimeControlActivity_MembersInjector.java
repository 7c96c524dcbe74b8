/*
 * Implements Dagger's MembersInjector for PlayTimeControlActivity, holding a Provider for each of
 * its three @Inject fields. injectMembers rejects a null activity, then calls get() on each
 * provider in turn and assigns presenter, adapter and fRefreshManager. The static helpers each
 * assign one field.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayTimeControlActivity_MembersInjector
    implements MembersInjector<PlayTimeControlActivity> {
  /**
   * The providers decide whether get() returns a fresh or a shared object; this class only
   * forwards the result.
   */
  private final Provider<PlayTimeControlContract.Presenter> presenterProvider;

  private final Provider<PlayTimeControlAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public PlayTimeControlActivity_MembersInjector(
      Provider<PlayTimeControlContract.Presenter> presenterProvider,
      Provider<PlayTimeControlAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<PlayTimeControlActivity> create(
      Provider<PlayTimeControlContract.Presenter> presenterProvider,
      Provider<PlayTimeControlAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new PlayTimeControlActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(PlayTimeControlActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the activity's fields are package-private and this class
    // shares their package.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * The static helpers set one field each and skip the null check that injectMembers does.
   */
  public static void injectPresenter(
      PlayTimeControlActivity instance,
      Provider<PlayTimeControlContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      PlayTimeControlActivity instance, Provider<PlayTimeControlAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      PlayTimeControlActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

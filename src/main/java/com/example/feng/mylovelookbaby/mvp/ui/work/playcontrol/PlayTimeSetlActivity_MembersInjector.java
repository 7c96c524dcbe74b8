/*
 * Sets the activity's presenter field from a Provider. injectMembers rejects a null activity; each
 * call takes a fresh get() from the provider.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayTimeSetlActivity_MembersInjector
    implements MembersInjector<PlayTimeSetlActivity> {
  private final Provider<PlayTimeSetContract.Presenter> presenterProvider;

  public PlayTimeSetlActivity_MembersInjector(
      Provider<PlayTimeSetContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayTimeSetlActivity> create(
      Provider<PlayTimeSetContract.Presenter> presenterProvider) {
    return new PlayTimeSetlActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayTimeSetlActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is whatever the provider returns for this call; nothing is cached here.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PlayTimeSetlActivity instance, Provider<PlayTimeSetContract.Presenter> presenterProvider) {
    // Unlike injectMembers, this has no null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}

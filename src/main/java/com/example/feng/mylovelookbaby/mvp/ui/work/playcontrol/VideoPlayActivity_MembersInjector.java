/*
 * Fills VideoPlayActivity's presenter field by calling get on the Dagger Provider it holds.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter assigns the field without that check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayActivity_MembersInjector implements MembersInjector<VideoPlayActivity> {
  private final Provider<VideoPlayContract.Presenter> presenterProvider;

  public VideoPlayActivity_MembersInjector(Provider<VideoPlayContract.Presenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that wraps the provider in a new injector; nothing is resolved until injection runs.
   */
  public static MembersInjector<VideoPlayActivity> create(Provider<VideoPlayContract.Presenter> presenterProvider) {
      return new VideoPlayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched from the provider at injection time, not when the injector is
    // created.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(VideoPlayActivity instance, Provider<VideoPlayContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Dagger members injector that fills VideoGroundPlayActivity's presenter field from a Provider.
 * injectMembers rejects a null instance with NullPointerException and then assigns
 * presenterProvider.get(). The static injectPresenter assigns from the given provider without a
 * null check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoGroundPlayActivity_MembersInjector implements MembersInjector<VideoGroundPlayActivity> {
  private final Provider<VideoGroundPlayContract.Presenter> presenterProvider;

  public VideoGroundPlayActivity_MembersInjector(
      Provider<VideoGroundPlayContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoGroundPlayActivity> create(
      Provider<VideoGroundPlayContract.Presenter> presenterProvider) {
    return new VideoGroundPlayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoGroundPlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so whether the presenter is shared depends on the
    // provider's scoping.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      VideoGroundPlayActivity instance,
      Provider<VideoGroundPlayContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

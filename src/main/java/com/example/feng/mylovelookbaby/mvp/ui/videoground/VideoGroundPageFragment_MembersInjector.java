/*
 * Sets the presenter of the category pager fragment from a provider captured at construction.
 * injectMembers rejects a null fragment and then assigns the presenter; the static helper assigns
 * it without that check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPageContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoGroundPageFragment_MembersInjector implements MembersInjector<VideoGroundPageFragment> {
  private final Provider<VideoGroundPageContract.Presenter> presenterProvider;

  public VideoGroundPageFragment_MembersInjector(
      Provider<VideoGroundPageContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoGroundPageFragment> create(
      Provider<VideoGroundPageContract.Presenter> presenterProvider) {
    return new VideoGroundPageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoGroundPageFragment instance) {
    // The check comes before get(), so no presenter is requested for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      VideoGroundPageFragment instance, Provider<VideoGroundPageContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

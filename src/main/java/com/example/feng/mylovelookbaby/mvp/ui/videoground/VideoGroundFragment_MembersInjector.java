/*
 * Fills the three injected fields of the video list fragment from providers. The providers are
 * captured once at construction. Each injectMembers call asks every provider for a value and
 * assigns the presenter, the adapter and the refresh manager in that order. The static helpers
 * each set a single field from a given provider and skip the null check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoGroundFragment_MembersInjector implements MembersInjector<VideoGroundFragment> {
  private final Provider<VideoGroundContract.Presenter> presenterProvider;

  private final Provider<VideoGroundAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public VideoGroundFragment_MembersInjector(
      Provider<VideoGroundContract.Presenter> presenterProvider,
      Provider<VideoGroundAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Factory with the same effect as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<VideoGroundFragment> create(
      Provider<VideoGroundContract.Presenter> presenterProvider,
      Provider<VideoGroundAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new VideoGroundFragment_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(VideoGroundFragment instance) {
    // A null fragment is rejected up front, so no provider is consulted for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call may return a new or a shared instance, depending on how the provider is
    // scoped.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  public static void injectPresenter(
      VideoGroundFragment instance, Provider<VideoGroundContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      VideoGroundFragment instance, Provider<VideoGroundAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      VideoGroundFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

/*
 * Produces an FRefreshManager for the injector. Each get() pulls a VideoGroundContract.Presenter
 * and a VideoGroundAdapter from the stored providers and hands them to
 * VideoGroundModule.provideFRefreshManager, which wires the listeners. The providers are kept
 * rather than their values, so both dependencies are fetched again on every call.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoGroundModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final VideoGroundModule module;

  private final Provider<VideoGroundContract.Presenter> presenterProvider;

  private final Provider<VideoGroundAdapter> adapterProvider;

  public VideoGroundModule_ProvideFRefreshManagerFactory(VideoGroundModule module, Provider<VideoGroundContract.Presenter> presenterProvider, Provider<VideoGroundAdapter> adapterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {  
    // The presenter provider is queried before the adapter provider because arguments are
    // evaluated left to right. A null manager throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(VideoGroundModule module, Provider<VideoGroundContract.Presenter> presenterProvider, Provider<VideoGroundAdapter> adapterProvider) {  
    return new VideoGroundModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

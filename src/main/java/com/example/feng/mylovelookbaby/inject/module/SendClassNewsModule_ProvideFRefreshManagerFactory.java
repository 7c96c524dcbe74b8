/*
 * Supplies an FRefreshManager to Dagger by passing a SendClassNewsPresenter and a
 * SendClassNewsAdapter from two providers into SendClassNewsModule.provideFRefreshManager. Because
 * the module needs both objects as arguments, each get() resolves the presenter first and then the
 * adapter. If the module returns null, the call fails with a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;
import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendClassNewsModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final SendClassNewsModule module;

  private final Provider<SendClassNewsPresenter> presenterProvider;

  private final Provider<SendClassNewsAdapter> adapterProvider;

  public SendClassNewsModule_ProvideFRefreshManagerFactory(
      SendClassNewsModule module,
      Provider<SendClassNewsPresenter> presenterProvider,
      Provider<SendClassNewsAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // Both providers are asked on every get(). Whether the same @PerActivity presenter and adapter
    // are reused depends on how the component wraps those providers, not on this class.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wires the module and the two providers, equivalent to calling the
   * constructor.
   */
  public static Factory<FRefreshManager> create(
      SendClassNewsModule module,
      Provider<SendClassNewsPresenter> presenterProvider,
      Provider<SendClassNewsAdapter> adapterProvider) {
    return new SendClassNewsModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

/*
 * Produces the play-time list's FRefreshManager. Each get() call resolves a presenter and an
 * adapter from the stored providers and hands them to
 * PlayTimeControlModule.provideFRefreshManager. Requesting the manager therefore forces both of
 * those bindings to be resolved first.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayTimeControlModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final PlayTimeControlModule module;

  /**
   * Stored unresolved, so the presenter is only fetched when the manager is requested.
   */
  private final Provider<PlayTimeControlContract.Presenter> presenterProvider;

  private final Provider<PlayTimeControlAdapter> adapterProvider;

  public PlayTimeControlModule_ProvideFRefreshManagerFactory(
      PlayTimeControlModule module,
      Provider<PlayTimeControlContract.Presenter> presenterProvider,
      Provider<PlayTimeControlAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // The presenter is fetched before the adapter, because arguments are evaluated left to right.
    // A null manager raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      PlayTimeControlModule module,
      Provider<PlayTimeControlContract.Presenter> presenterProvider,
      Provider<PlayTimeControlAdapter> adapterProvider) {
    return new PlayTimeControlModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}

/*
 * Produces the grid-based refresh manager on demand. It resolves a presenter, an adapter and a
 * grid layout manager from three providers, then passes all three to
 * PlayControlModule.provideFRefreshManager. The module and providers are fixed at construction.
 * Each get() resolves every dependency again and rebuilds the manager, so reuse depends on the
 * providers supplied.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayControlModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final PlayControlModule module;
  private final Provider<PlayControlContract.Presenter> presenterProvider;
  private final Provider<PlayControlAdapter> adapterProvider;
  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;

  public PlayControlModule_ProvideFRefreshManagerFactory(
      PlayControlModule module,
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<PlayControlAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.myGridLayoutManagerProvider = myGridLayoutManagerProvider;
  }

  @Override
  public FRefreshManager get() {
    // Arguments are evaluated left to right: presenter, then adapter, then layout manager, and
    // only then is the module method called. A null manager makes checkNotNull throw a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get(), myGridLayoutManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the module and the three providers in the same
   * order.
   */
  public static Factory<FRefreshManager> create(
      PlayControlModule module,
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<PlayControlAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    return new PlayControlModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider, myGridLayoutManagerProvider);
  }
}

/*
 * Produces the notice refresh manager on demand. It pulls a presenter and an adapter from their
 * providers and passes both to NoticeModule.provideFRefreshManager, which wires the refresh and
 * load-more listeners to that presenter. Each get() repeats the whole call.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoticeModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final NoticeModule module;
  private final Provider<NoticeContract.Presenter> presenterProvider;
  private final Provider<NoticeAdapter> adapterProvider;

  public NoticeModule_ProvideFRefreshManagerFactory(
      NoticeModule module,
      Provider<NoticeContract.Presenter> presenterProvider,
      Provider<NoticeAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // The presenter is resolved before the adapter, following Java's left-to-right argument order.
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with the same three arguments.
   */
  public static Factory<FRefreshManager> create(
      NoticeModule module,
      Provider<NoticeContract.Presenter> presenterProvider,
      Provider<NoticeAdapter> adapterProvider) {
    return new NoticeModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

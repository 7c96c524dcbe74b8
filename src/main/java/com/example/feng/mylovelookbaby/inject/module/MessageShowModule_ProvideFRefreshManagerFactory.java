/*
 * Produces the refresh manager on demand. It pulls a presenter and a message adapter from their
 * providers and hands both to MessageShowModule.provideFRefreshManager. The module and providers
 * are fixed at construction. Each get() repeats the whole call, so any reuse of instances depends
 * on the providers passed in.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageShowModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final MessageShowModule module;
  private final Provider<MessageShowContract.Presenter> presenterProvider;
  private final Provider<MessageShowAdapter> adapterProvider;

  public MessageShowModule_ProvideFRefreshManagerFactory(
      MessageShowModule module,
      Provider<MessageShowContract.Presenter> presenterProvider,
      Provider<MessageShowAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // Java evaluates arguments left to right, so the presenter is obtained before the adapter, and
    // both before the module method runs. A null result makes checkNotNull throw a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same three arguments in the same order.
   */
  public static Factory<FRefreshManager> create(
      MessageShowModule module,
      Provider<MessageShowContract.Presenter> presenterProvider,
      Provider<MessageShowAdapter> adapterProvider) {
    return new MessageShowModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}

/*
 * Produces the class-news FRefreshManager by resolving a presenter and an adapter from their
 * providers and passing them to ClassNewsModule.provideFRefreshManager. The refresh and load-more
 * listeners capture exactly these presenter and adapter objects, so whatever instances the
 * providers return at get() time are the ones those actions use. A null result from the module
 * triggers a NullPointerException via Preconditions.checkNotNull.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassNewsModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final ClassNewsModule module;

  private final Provider<ClassNewsContract.Presenter> presenterProvider;

  private final Provider<ClassNewsAdapter> adapterProvider;

  public ClassNewsModule_ProvideFRefreshManagerFactory(
      ClassNewsModule module,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<ClassNewsAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      ClassNewsModule module,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<ClassNewsAdapter> adapterProvider) {
    return new ClassNewsModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}

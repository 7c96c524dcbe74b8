/*
 * Supplies an FRefreshManager to Dagger by calling SchoolNewsModule.provideFRefreshManager with a
 * presenter and an adapter taken from two injected providers. Every get() asks both providers
 * again and then asks the module, so whether the same objects come back is decided by those
 * providers and by how the component wraps this factory. A null result from the module stops here
 * with a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchoolNewsModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final SchoolNewsModule module;

  private final Provider<ClassNewsContract.Presenter> presenterProvider;

  private final Provider<SchoolNewsAdapter> adapterProvider;

  public SchoolNewsModule_ProvideFRefreshManagerFactory(
      SchoolNewsModule module,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<SchoolNewsAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // Java evaluates arguments left to right, so the presenter provider runs before the adapter
    // provider on each call.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for building the factory, equivalent to the constructor.
   */
  public static Factory<FRefreshManager> create(
      SchoolNewsModule module,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<SchoolNewsAdapter> adapterProvider) {
    return new SchoolNewsModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

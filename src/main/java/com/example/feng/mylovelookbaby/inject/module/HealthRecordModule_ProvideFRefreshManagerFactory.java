/*
 * Produces the health-record FRefreshManager for Dagger. Each get fetches the presenter and the
 * HealthRecordAdapter from their providers and passes them to the module, which pairs them with
 * its stored view and refresh layout. Nothing is fetched at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthRecordModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final HealthRecordModule module;

  private final Provider<HealthRecordContract.Presenter> presenterProvider;

  private final Provider<HealthRecordAdapter> adapterProvider;

  public HealthRecordModule_ProvideFRefreshManagerFactory(
      HealthRecordModule module, 
      Provider<HealthRecordContract.Presenter> presenterProvider, 
      Provider<HealthRecordAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // The presenter is resolved before the adapter. A null manager from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      HealthRecordModule module, 
      Provider<HealthRecordContract.Presenter> presenterProvider, 
      Provider<HealthRecordAdapter> adapterProvider) {
    // Stores the module and both providers without calling either provider.
    return new HealthRecordModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

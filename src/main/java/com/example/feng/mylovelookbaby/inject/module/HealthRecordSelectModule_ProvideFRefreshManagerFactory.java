/*
 * Hands out FRefreshManager instances by asking the health-record module to build one from a
 * presenter and an adapter taken from the two providers. The module and providers are fixed at
 * construction, and nothing is cached here, so every get() builds a new manager.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthRecordSelectModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final HealthRecordSelectModule module;
  private final Provider<HealthRecordSelectContract.Presenter> presenterProvider;
  private final Provider<HealthRecordSelectAdapter> adapterProvider;

  public HealthRecordSelectModule_ProvideFRefreshManagerFactory(
      HealthRecordSelectModule module,
      Provider<HealthRecordSelectContract.Presenter> presenterProvider,
      Provider<HealthRecordSelectAdapter> adapterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // The presenter is fetched before the adapter because Java evaluates arguments left to right.
    // A null result throws NullPointerException with the message below instead of leaking out.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      HealthRecordSelectModule module,
      Provider<HealthRecordSelectContract.Presenter> presenterProvider,
      Provider<HealthRecordSelectAdapter> adapterProvider) {
    return new HealthRecordSelectModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}

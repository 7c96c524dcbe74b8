/*
 * Supplies the HealthRecordAdapter to Dagger through provideHealthRecordAdapter, which builds it
 * around the module's view. Each get reaches the module again, since this factory caches nothing.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordModule_ProvideHealthRecordAdapterFactory
    implements Factory<HealthRecordAdapter> {
  private final HealthRecordModule module;

  public HealthRecordModule_ProvideHealthRecordAdapterFactory(HealthRecordModule module) {
    this.module = module;
  }

  @Override
  public HealthRecordAdapter get() {
    // A null from the module becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideHealthRecordAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HealthRecordAdapter> create(HealthRecordModule module) {
    return new HealthRecordModule_ProvideHealthRecordAdapterFactory(module);
  }
}

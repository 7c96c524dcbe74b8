/*
 * Builds a HealthRecordSelectAdapter on each get() by calling the module's provider, with no
 * dependencies beyond the module itself.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordSelectModule_ProvideHealthRecordSelectAdapterFactory
    implements Factory<HealthRecordSelectAdapter> {
  private final HealthRecordSelectModule module;

  public HealthRecordSelectModule_ProvideHealthRecordSelectAdapterFactory(
      HealthRecordSelectModule module) {
    this.module = module;
  }

  @Override
  public HealthRecordSelectAdapter get() {
    // Rejects a null adapter with a NullPointerException, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideHealthRecordSelectAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, so wiring code can obtain the factory without naming the
   * class.
   */
  public static Factory<HealthRecordSelectAdapter> create(HealthRecordSelectModule module) {
    return new HealthRecordSelectModule_ProvideHealthRecordSelectAdapterFactory(module);
  }
}

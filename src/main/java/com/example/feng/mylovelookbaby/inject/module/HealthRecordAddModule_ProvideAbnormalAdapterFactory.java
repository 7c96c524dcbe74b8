/*
 * Supplies an AbnormalAdapter to Dagger by calling the module's provideAbnormalAdapter each time
 * get runs. With the module's current body, that means a new adapter for every call.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordAddModule_ProvideAbnormalAdapterFactory
    implements Factory<AbnormalAdapter> {
  private final HealthRecordAddModule module;

  public HealthRecordAddModule_ProvideAbnormalAdapterFactory(HealthRecordAddModule module) {
    this.module = module;
  }

  @Override
  public AbnormalAdapter get() {
    // A null return would throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideAbnormalAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AbnormalAdapter> create(HealthRecordAddModule module) {
    return new HealthRecordAddModule_ProvideAbnormalAdapterFactory(module);
  }
}

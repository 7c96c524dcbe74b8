/*
 * Hands Dagger a SchoolNewsAdapter by delegating every get() to
 * SchoolNewsModule.provideSchoolNewsAdapter on the module given at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolNewsModule_ProvideSchoolNewsAdapterFactory implements Factory<SchoolNewsAdapter> {
  private final SchoolNewsModule module;

  public SchoolNewsModule_ProvideSchoolNewsAdapterFactory(SchoolNewsModule module) {
    this.module = module;
  }

  @Override
  public SchoolNewsAdapter get() {
    // The module is called again on every get(), and a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideSchoolNewsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchoolNewsAdapter> create(SchoolNewsModule module) {
    return new SchoolNewsModule_ProvideSchoolNewsAdapterFactory(module);
  }
}

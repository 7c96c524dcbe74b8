/*
 * Supplies ClassNewsAdapter instances by delegating each get() to
 * ClassNewsModule.provideClassNewsAdapter(), which constructs a new adapter around the module's
 * view. A null result makes Preconditions.checkNotNull throw a NullPointerException with the
 * message shown.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassNewsModule_ProvideClassNewsAdapterFactory
    implements Factory<ClassNewsAdapter> {
  private final ClassNewsModule module;

  public ClassNewsModule_ProvideClassNewsAdapterFactory(ClassNewsModule module) {
    this.module = module;
  }

  @Override
  public ClassNewsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideClassNewsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassNewsAdapter> create(ClassNewsModule module) {
    return new ClassNewsModule_ProvideClassNewsAdapterFactory(module);
  }
}

/*
 * Hands out ClassMemberAdapter instances by calling ClassMemberModule.provideClassMemberAdapter()
 * on each get(), keeping no instance of its own. A null return from the module becomes a
 * NullPointerException with the given message.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassMemberModule_ProvideClassMemberAdapterFactory
    implements Factory<ClassMemberAdapter> {
  private final ClassMemberModule module;

  public ClassMemberModule_ProvideClassMemberAdapterFactory(ClassMemberModule module) {
    this.module = module;
  }

  @Override
  public ClassMemberAdapter get() {
    return Preconditions.checkNotNull(
        module.provideClassMemberAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassMemberAdapter> create(ClassMemberModule module) {
    return new ClassMemberModule_ProvideClassMemberAdapterFactory(module);
  }
}

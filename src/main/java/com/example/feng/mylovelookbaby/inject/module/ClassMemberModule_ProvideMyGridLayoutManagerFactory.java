/*
 * Supplies the MyGridLayoutManager for the class-member list by calling
 * ClassMemberModule.provideMyGridLayoutManager() on each get(), and the module builds it from the
 * view's attachView() result. The factory stores only the module, and a null result raises a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassMemberModule_ProvideMyGridLayoutManagerFactory
    implements Factory<MyGridLayoutManager> {
  private final ClassMemberModule module;

  public ClassMemberModule_ProvideMyGridLayoutManagerFactory(ClassMemberModule module) {
    this.module = module;
  }

  @Override
  public MyGridLayoutManager get() {
    return Preconditions.checkNotNull(
        module.provideMyGridLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGridLayoutManager> create(ClassMemberModule module) {
    return new ClassMemberModule_ProvideMyGridLayoutManagerFactory(module);
  }
}

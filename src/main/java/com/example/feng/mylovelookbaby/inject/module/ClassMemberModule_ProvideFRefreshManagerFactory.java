/*
 * Produces the class-member FRefreshManager by resolving three dependencies from their providers
 * (presenter, adapter and grid layout manager) and handing them to
 * ClassMemberModule.provideFRefreshManager. Each get() queries all three providers anew and,
 * through the module, builds a new refresh manager whose refresh listener calls the presenter. If
 * the module returns null, Preconditions.checkNotNull throws a NullPointerException with the
 * message shown.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassMemberModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final ClassMemberModule module;

  private final Provider<ClassMemberContract.Presenter> presenterProvider;

  private final Provider<ClassMemberAdapter> adapterProvider;

  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;

  public ClassMemberModule_ProvideFRefreshManagerFactory(
      ClassMemberModule module,
      Provider<ClassMemberContract.Presenter> presenterProvider,
      Provider<ClassMemberAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.myGridLayoutManagerProvider = myGridLayoutManagerProvider;
  }

  @Override
  public FRefreshManager get() {
    // Arguments are evaluated left to right, so the presenter provider is asked before the adapter
    // and layout manager providers.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(
            presenterProvider.get(), adapterProvider.get(), myGridLayoutManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      ClassMemberModule module,
      Provider<ClassMemberContract.Presenter> presenterProvider,
      Provider<ClassMemberAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    return new ClassMemberModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider, myGridLayoutManagerProvider);
  }
}

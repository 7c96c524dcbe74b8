/*
 * Dagger members injector that sets WorkFragment's presenter field from a provider. injectMembers
 * rejects a null fragment, while the static injectPresenter assigns the field with no such check.
 * Each call asks the provider again, so whether callers share one presenter depends on how the
 * provider is scoped.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work;

import com.example.feng.mylovelookbaby.mvp.domain.work.WorkContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFragment_MembersInjector implements MembersInjector<WorkFragment> {
  private final Provider<WorkContract.Presenter> presenterProvider;

  public WorkFragment_MembersInjector(Provider<WorkContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkFragment> create(
      Provider<WorkContract.Presenter> presenterProvider) {
    return new WorkFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field must be set before the fragment's initData runs, since initData calls the
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WorkFragment instance, Provider<WorkContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

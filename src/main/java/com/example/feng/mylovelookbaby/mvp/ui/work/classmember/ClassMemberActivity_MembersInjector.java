/*
 * Assigns ClassMemberActivity's four @Inject fields from Dagger Providers. injectMembers fills all
 * four in one call, asking each Provider for a value with get() once per call. The static inject*
 * methods set one field at a time from a given Provider. Because Providers are stored rather than
 * values, whether each call gets a new or a shared instance depends on each Provider.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classmember;

import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The activity's fields have no access modifier, so this same-package class can assign them
 * directly.
 */
public final class ClassMemberActivity_MembersInjector
    implements MembersInjector<ClassMemberActivity> {
  private final Provider<ClassMemberAdapter> adapterProvider;

  private final Provider<ClassMemberContract.Presenter> presenterProvider;

  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public ClassMemberActivity_MembersInjector(
      Provider<ClassMemberAdapter> adapterProvider,
      Provider<ClassMemberContract.Presenter> presenterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.myGridLayoutManagerProvider = myGridLayoutManagerProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Static factory that matches the constructor's argument order: adapter, presenter, grid
   * manager, refresh manager.
   */
  public static MembersInjector<ClassMemberActivity> create(
      Provider<ClassMemberAdapter> adapterProvider,
      Provider<ClassMemberContract.Presenter> presenterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new ClassMemberActivity_MembersInjector(adapterProvider, presenterProvider, myGridLayoutManagerProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(ClassMemberActivity instance) {
    // A null activity is rejected before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched in field order: adapter, presenter, grid layout manager, refresh manager.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Each static helper sets a single field and leaves the others untouched.
   */
  public static void injectAdapter(ClassMemberActivity instance,
      Provider<ClassMemberAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(ClassMemberActivity instance,
      Provider<ClassMemberContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMyGridLayoutManager(ClassMemberActivity instance,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
  }

  public static void injectFRefreshManager(ClassMemberActivity instance,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

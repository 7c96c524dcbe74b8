/*
 * Fills the three @Inject fields of HealthRecordSelectActivity (presenter, adapter and
 * fRefreshManager) from providers given when this object is built. injectMembers asks each
 * provider for one value per call and sets the fields in that order. The static inject methods
 * each set a single field from a provider passed in.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthRecordSelectActivity_MembersInjector implements MembersInjector<HealthRecordSelectActivity> {
  /**
   * Each provider is asked for a fresh value on every injection; whether that value is shared
   * depends on how the provider is bound.
   */
  private final Provider<HealthRecordSelectContract.Presenter> presenterProvider;

  private final Provider<HealthRecordSelectAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public HealthRecordSelectActivity_MembersInjector(
      Provider<HealthRecordSelectContract.Presenter> presenterProvider,
      Provider<HealthRecordSelectAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * A static factory equal to calling the constructor.
   */
  public static MembersInjector<HealthRecordSelectActivity> create(
      Provider<HealthRecordSelectContract.Presenter> presenterProvider,
      Provider<HealthRecordSelectAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new HealthRecordSelectActivity_MembersInjector(presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(HealthRecordSelectActivity instance) {
    // Rejects a null activity before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the presenter field and checks nothing else.
   */
  public static void injectPresenter(HealthRecordSelectActivity instance,
      Provider<HealthRecordSelectContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(HealthRecordSelectActivity instance,
      Provider<HealthRecordSelectAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(HealthRecordSelectActivity instance,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

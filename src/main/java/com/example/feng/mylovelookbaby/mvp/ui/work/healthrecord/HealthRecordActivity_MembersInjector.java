/*
 * Fills the three injected fields of HealthRecordActivity from providers: presenter, adapter and
 * refresh manager. injectMembers rejects a null activity and then sets all three in that order.
 * The static inject methods each set one field from a provider passed in.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthRecordActivity_MembersInjector implements MembersInjector<HealthRecordActivity> {
  /**
   * One provider per injected field; each get call returns whatever object the provider is bound
   * to supply.
   */
  private final Provider<HealthRecordContract.Presenter> presenterProvider;
  private final Provider<HealthRecordAdapter> adapterProvider;
  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public HealthRecordActivity_MembersInjector(
      Provider<HealthRecordContract.Presenter> presenterProvider,
      Provider<HealthRecordAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<HealthRecordActivity> create(
      Provider<HealthRecordContract.Presenter> presenterProvider,
      Provider<HealthRecordAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new HealthRecordActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(HealthRecordActivity instance) {
    // A null activity fails at once with this message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Each static setter calls get on its provider and assigns the result directly, so one
   * dependency can be set without building the whole injector.
   */
  public static void injectPresenter(
      HealthRecordActivity instance, Provider<HealthRecordContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      HealthRecordActivity instance, Provider<HealthRecordAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      HealthRecordActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

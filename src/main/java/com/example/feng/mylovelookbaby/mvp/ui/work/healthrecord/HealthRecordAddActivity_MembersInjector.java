/*
 * Fills HealthRecordAddActivity's presenter and adapter fields from two providers. injectMembers
 * rejects a null activity and then sets the presenter before the adapter. The static methods each
 * set one field from a provider passed in.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddContract;
import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthRecordAddActivity_MembersInjector implements MembersInjector<HealthRecordAddActivity> {
  private final Provider<HealthRecordAddContract.Presenter> presenterProvider;
  private final Provider<AbnormalAdapter> adapterProvider;

  public HealthRecordAddActivity_MembersInjector(
      Provider<HealthRecordAddContract.Presenter> presenterProvider,
      Provider<AbnormalAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HealthRecordAddActivity> create(
      Provider<HealthRecordAddContract.Presenter> presenterProvider,
      Provider<AbnormalAdapter> adapterProvider) {
    return new HealthRecordAddActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HealthRecordAddActivity instance) {
    // Fails early with this message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Each call invokes get on the provider, so a provider that creates new objects gives a new
   * presenter every time this runs.
   */
  public static void injectPresenter(
      HealthRecordAddActivity instance, Provider<HealthRecordAddContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      HealthRecordAddActivity instance, Provider<AbnormalAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}

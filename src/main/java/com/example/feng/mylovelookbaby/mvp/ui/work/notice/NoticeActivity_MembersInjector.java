/*
 * Fills NoticeActivity's three @Inject fields from Dagger providers. injectMembers takes a value
 * from each provider in a fixed order: presenter, then adapter, then refresh manager. It rejects a
 * null activity with NullPointerException. The static inject methods each set a single field from
 * a given provider, without that null check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.notice;

import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
  /**
   * Every provider is final and set once in the constructor, so the injector always draws from the
   * same sources.
   */
  private final Provider<NoticeContract.Presenter> presenterProvider;

  private final Provider<NoticeAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public NoticeActivity_MembersInjector(
      Provider<NoticeContract.Presenter> presenterProvider,
      Provider<NoticeAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Static factory that only forwards the three providers to the constructor.
   */
  public static MembersInjector<NoticeActivity> create(
      Provider<NoticeContract.Presenter> presenterProvider,
      Provider<NoticeAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new NoticeActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() returns whatever the provider's binding yields, which may be a new or a shared
    // instance. The activity keeps that reference.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets the presenter alone. A null instance would fail on the field write rather than with the
   * message above.
   */
  public static void injectPresenter(
      NoticeActivity instance, Provider<NoticeContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      NoticeActivity instance, Provider<NoticeAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      NoticeActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

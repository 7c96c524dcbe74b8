/*
 * Builds the presenter, adapter and refresh manager used by a NoticeActivity from one NoticeModule
 * and injects them. builder(), noticeModule(...), build() and inject are called in that order.
 * build throws IllegalStateException without a module, and the private constructor sets every
 * provider before returning. The two repositories feed only the presenter, the adapter comes from
 * the module alone, and the presenter and adapter feed both the refresh manager and the activity
 * injector.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.NoticeModule;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideNoticeAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideNoticePresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for NoticeActivity. Each binding is built once per component instance.
 */
public final class DaggerNoticeComponent implements NoticeComponent {
  private MembersInjector<NoticeActivity> noticeActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * One presenter per component: DoubleCheck caches it, and the refresh manager and the activity
   * both draw from this provider.
   */
  private Provider<NoticeContract.Presenter> provideNoticePresenterProvider;

  private Provider<NoticeAdapter> provideNoticeAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, because each factory keeps the provider it is
   * given.
   */
  private void initialize(final Builder builder) {

    // The DoubleCheck wrapper calls the factory on the first get and returns the stored repository
    // on every later get.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        NoticeModule_ProvideRemoteRepositoryFactory.create(builder.noticeModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        NoticeModule_ProvideLocalRepositoryFactory.create(builder.noticeModule));

    this.provideNoticePresenterProvider = DoubleCheck.provider(
        NoticeModule_ProvideNoticePresenterFactory.create(
            builder.noticeModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // The adapter factory takes only the module; no repository provider reaches it.
    this.provideNoticeAdapterProvider = DoubleCheck.provider(
        NoticeModule_ProvideNoticeAdapterFactory.create(builder.noticeModule));

    // Shares the cached presenter and adapter providers with the activity injector, so the refresh
    // manager works with the same adapter instance the activity holds.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        NoticeModule_ProvideFRefreshManagerFactory.create(
            builder.noticeModule,
            provideNoticePresenterProvider,
            provideNoticeAdapterProvider));

    this.noticeActivityMembersInjector =
        NoticeActivity_MembersInjector.create(
            provideNoticePresenterProvider,
            provideNoticeAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(NoticeActivity activity) {
    // A second activity passed to the same component gets the first one's cached instances.
    noticeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NoticeModule noticeModule;

    private Builder() {}

    /**
     * Repeated calls give independent components, each caching its own objects over the same
     * module.
     */
    public NoticeComponent build() {
      if (noticeModule == null) {
        throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponent(this);
    }

    public Builder noticeModule(NoticeModule noticeModule) {
      // A null module is rejected with a NullPointerException; calling again replaces the stored
      // one.
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
      return this;
    }
  }
}

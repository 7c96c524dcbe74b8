/*
 * Wires the health-record list screen and injects it into a HealthRecordActivity with Dagger.
 * Builder.build insists on a HealthRecordModule and passes it to initialize. initialize creates
 * DoubleCheck-wrapped providers, so each repository, the presenter, the adapter and the refresh
 * manager are single per component instance. The presenter is built from the two repositories, and
 * the refresh manager from the presenter and adapter. The activity receives presenter, adapter and
 * refresh manager, so all three refer to the same shared objects.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule_ProvideHealthRecordAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule_ProvideHealthRecordPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHealthRecordComponent implements HealthRecordComponent {
  /**
   * Created from three providers: presenter, adapter and refresh manager. No repository is
   * injected straight into the activity.
   */
  private MembersInjector<HealthRecordActivity> healthRecordActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<HealthRecordContract.Presenter> provideHealthRecordPresenterProvider;

  private Provider<HealthRecordAdapter> provideHealthRecordAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Only Builder.build calls this, after confirming the module is present.
   */
  private DaggerHealthRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each dependency is assigned before the factory that uses it: repositories before the
   * presenter, and presenter and adapter before the refresh manager. Swapping these would hand
   * null providers to the later factories.
   */
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        HealthRecordModule_ProvideRemoteRepositoryFactory.create(builder.healthRecordModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        HealthRecordModule_ProvideLocalRepositoryFactory.create(builder.healthRecordModule));

    this.provideHealthRecordPresenterProvider = DoubleCheck.provider(
        HealthRecordModule_ProvideHealthRecordPresenterFactory.create(
            builder.healthRecordModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // Depends only on the module, yet has to be ready before the refresh manager, which takes it.
    this.provideHealthRecordAdapterProvider = DoubleCheck.provider(
        HealthRecordModule_ProvideHealthRecordAdapterFactory.create(
            builder.healthRecordModule));

    // Unlike the grid-based screens, this refresh manager gets no layout manager, only the cached
    // presenter and adapter.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        HealthRecordModule_ProvideFRefreshManagerFactory.create(
            builder.healthRecordModule,
            provideHealthRecordPresenterProvider,
            provideHealthRecordAdapterProvider));

    // Built last because it reads the final values of the three provider fields it needs.
    this.healthRecordActivityMembersInjector =
        HealthRecordActivity_MembersInjector.create(
            provideHealthRecordPresenterProvider,
            provideHealthRecordAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(HealthRecordActivity activity) {
    // Providers are scoped to this component, so activities injected through it share one
    // presenter, adapter and refresh manager.
    healthRecordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HealthRecordModule healthRecordModule;

    private Builder() {}

    public HealthRecordComponent build() {
      // Missing module means build stops with IllegalStateException.
      if (healthRecordModule == null) {
        throw new IllegalStateException(HealthRecordModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthRecordComponent(this);
    }

    public Builder healthRecordModule(HealthRecordModule healthRecordModule) {
      // Throws NullPointerException at once for a null module.
      this.healthRecordModule = Preconditions.checkNotNull(healthRecordModule);
      return this;
    }
  }
}

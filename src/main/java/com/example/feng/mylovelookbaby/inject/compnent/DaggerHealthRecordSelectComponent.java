/*
 * Wires one HealthRecordSelectActivity from a HealthRecordSelectModule. initialize caches a remote
 * and a local repository, a presenter built from both, an adapter, and a refresh manager built
 * from the presenter and adapter. It then gives the presenter, adapter and refresh manager
 * providers to the activity's members injector. The activity never receives a repository; it
 * reaches them only through the presenter. The call order is
 * builder().healthRecordSelectModule(module).build(), then inject(activity).
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule_ProvideHealthRecordSelectAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule_ProvideHealthRecordSelectPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordSelectActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordSelectActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for HealthRecordSelectActivity. Each binding is built once per component instance.
 */
public final class DaggerHealthRecordSelectComponent implements HealthRecordSelectComponent {
  private MembersInjector<HealthRecordSelectActivity> healthRecordSelectActivityMembersInjector;

  /**
   * Consumed only by the presenter factory, not by the members injector.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Declared as the HealthRecordSelectContract.Presenter interface, so the activity and refresh
   * manager are bound to the contract rather than to a concrete presenter class.
   */
  private Provider<HealthRecordSelectContract.Presenter> provideHealthRecordSelectPresenterProvider;

  private Provider<HealthRecordSelectAdapter> provideHealthRecordSelectAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerHealthRecordSelectComponent(Builder builder) {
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

    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        HealthRecordSelectModule_ProvideRemoteRepositoryFactory.create(builder.healthRecordSelectModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        HealthRecordSelectModule_ProvideLocalRepositoryFactory.create(builder.healthRecordSelectModule));

    // Comes after both repository steps because it is created from those provider fields; swapped,
    // it would be handed null providers.
    this.provideHealthRecordSelectPresenterProvider = DoubleCheck.provider(
        HealthRecordSelectModule_ProvideHealthRecordSelectPresenterFactory.create(
            builder.healthRecordSelectModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // Needs only the module, so it may sit anywhere before the refresh manager step.
    this.provideHealthRecordSelectAdapterProvider = DoubleCheck.provider(
        HealthRecordSelectModule_ProvideHealthRecordSelectAdapterFactory.create(builder.healthRecordSelectModule));

    // Takes the cached presenter and adapter providers, so whatever it obtains is the same
    // presenter and adapter injected into the activity.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        HealthRecordSelectModule_ProvideFRefreshManagerFactory.create(
            builder.healthRecordSelectModule,
            provideHealthRecordSelectPresenterProvider,
            provideHealthRecordSelectAdapterProvider));

    // Receives only the presenter, adapter and refresh manager providers; the repository providers
    // end at the presenter.
    this.healthRecordSelectActivityMembersInjector =
        HealthRecordSelectActivity_MembersInjector.create(
            provideHealthRecordSelectPresenterProvider,
            provideHealthRecordSelectAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(HealthRecordSelectActivity activity) {
    // Fills the activity's injected fields; repeated calls hand out the same cached objects.
    healthRecordSelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HealthRecordSelectModule healthRecordSelectModule;

    private Builder() {}

    public HealthRecordSelectComponent build() {
      // Prevents a component from being built without the module that every factory in initialize
      // is created from.
      if (healthRecordSelectModule == null) {
        throw new IllegalStateException(HealthRecordSelectModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthRecordSelectComponent(this);
    }

    public Builder healthRecordSelectModule(HealthRecordSelectModule healthRecordSelectModule) {
      // Null throws NullPointerException right here, so build() sees null only when this setter
      // was never called.
      this.healthRecordSelectModule = Preconditions.checkNotNull(healthRecordSelectModule);
      return this;
    }
  }
}

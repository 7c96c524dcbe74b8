/*
 * Supplies the health-record-add screen's presenter and adapter to a HealthRecordAddActivity via
 * Dagger. A Builder collects the mandatory HealthRecordAddModule, and build() refuses to proceed
 * without it. initialize() creates DoubleCheck-wrapped providers, so every object is created once
 * per component instance. Both repositories feed the presenter. Unlike the list screens, there is
 * no refresh manager or layout manager, and the activity receives only the presenter and the
 * adapter.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule_ProvideAbnormalAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule_ProvideHealthRecordAddPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordAddActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordAddActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHealthRecordAddComponent implements HealthRecordAddComponent {
  /**
   * Built from two providers, presenter and adapter; the repositories reach the activity only as
   * presenter inputs in this component.
   */
  private MembersInjector<HealthRecordAddActivity> healthRecordAddActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<HealthRecordAddContract.Presenter> provideHealthRecordAddPresenterProvider;

  private Provider<AbnormalAdapter> provideAbnormalAdapterProvider;

  private DaggerHealthRecordAddComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both repository providers must be set before the presenter factory, because their current
   * field values are what it captures. The adapter has no dependency on them and could sit
   * anywhere before the members injector.
   */
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        HealthRecordAddModule_ProvideRemoteRepositoryFactory.create(
            builder.healthRecordAddModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        HealthRecordAddModule_ProvideLocalRepositoryFactory.create(
            builder.healthRecordAddModule));

    // Wrapped in DoubleCheck, so each get returns the same presenter. That presenter holds one
    // remote and one local repository, each created lazily on first use.
    this.provideHealthRecordAddPresenterProvider = DoubleCheck.provider(
        HealthRecordAddModule_ProvideHealthRecordAddPresenterFactory.create(
            builder.healthRecordAddModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.provideAbnormalAdapterProvider = DoubleCheck.provider(
        HealthRecordAddModule_ProvideAbnormalAdapterFactory.create(
            builder.healthRecordAddModule));

    // Must run last: it captures the presenter and adapter provider fields as they are now.
    this.healthRecordAddActivityMembersInjector =
        HealthRecordAddActivity_MembersInjector.create(
            provideHealthRecordAddPresenterProvider, provideAbnormalAdapterProvider);
  }

  @Override
  public void inject(HealthRecordAddActivity activity) {
    // A second inject from this component reuses the same presenter and adapter instances.
    healthRecordAddActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HealthRecordAddModule healthRecordAddModule;

    private Builder() {}

    public HealthRecordAddComponent build() {
      // Throws IllegalStateException when healthRecordAddModule(...) was never supplied.
      if (healthRecordAddModule == null) {
        throw new IllegalStateException(
            HealthRecordAddModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthRecordAddComponent(this);
    }

    public Builder healthRecordAddModule(HealthRecordAddModule healthRecordAddModule) {
      // Null is refused with a NullPointerException.
      this.healthRecordAddModule = Preconditions.checkNotNull(healthRecordAddModule);
      return this;
    }
  }
}

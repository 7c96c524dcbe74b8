/*
 * Builds the presenter for a WorkFragment from one WorkModule, which provides both a remote and a
 * local repository. The Builder must be given the module. initialize wraps the module factories in
 * caching providers and feeds both repositories into the presenter factory. inject hands the
 * fragment to a members injector that holds only the presenter provider. Each object is built at
 * most once per component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.WorkModule;
import com.example.feng.mylovelookbaby.inject.module.WorkModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.WorkModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.WorkModule_ProvideWorkPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.WorkContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.WorkFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.WorkFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for WorkFragment. Each binding is built once per component instance.
 */
public final class DaggerWorkComponent implements WorkComponent {
  private MembersInjector<WorkFragment> workFragmentMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  /**
   * Cached separately from the remote repository; the presenter receives both.
   */
  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<WorkContract.Presenter> provideWorkPresenterProvider;

  private DaggerWorkComponent(Builder builder) {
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
        WorkModule_ProvideRemoteRepositoryFactory.create(builder.workModule));

    // Independent of the remote repository, so the two may swap order, but both must be set before
    // the presenter reads them.
    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        WorkModule_ProvideLocalRepositoryFactory.create(builder.workModule));

    // Uses the cached repository providers, so the presenter shares this component's single remote
    // and local repository.
    this.provideWorkPresenterProvider = DoubleCheck.provider(
        WorkModule_ProvideWorkPresenterFactory.create(
            builder.workModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // The fragment is given only the presenter provider.
    this.workFragmentMembersInjector =
        WorkFragment_MembersInjector.create(
            provideWorkPresenterProvider);
  }

  @Override
  public void inject(WorkFragment fragment) {
    // Repeated injection reuses the cached presenter.
    workFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WorkModule workModule;

    private Builder() {}

    public WorkComponent build() {
      // Every factory reads workModule, so a missing module is reported here rather than passed on
      // as null.
      if (workModule == null) {
        throw new IllegalStateException(WorkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkComponent(this);
    }

    public Builder workModule(WorkModule workModule) {
      // Null throws NullPointerException immediately; a second call overwrites the module.
      this.workModule = Preconditions.checkNotNull(workModule);
      return this;
    }
  }
}

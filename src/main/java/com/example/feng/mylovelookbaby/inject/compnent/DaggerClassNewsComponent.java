/*
 * Assembles the class-news objects and injects them into a ClassNewsFragment through Dagger.
 * Builder.build requires a ClassNewsModule and hands it to initialize. initialize creates
 * DoubleCheck-wrapped providers, so each repository, the presenter, the adapter and the refresh
 * manager exist once per component instance. The fragment receives the two repository providers
 * directly as well as the presenter, adapter and refresh manager. As a result, the fragment and
 * the presenter share the same repository objects.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule_ProvideClassNewsAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule_ProvideClassNewsPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.ClassNewsFragment;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.ClassNewsFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassNewsComponent implements ClassNewsComponent {
  /**
   * Takes five providers, the two repositories included, so the fragment's repositories are the
   * same cached instances the presenter was built with.
   */
  private MembersInjector<ClassNewsFragment> classNewsFragmentMembersInjector;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<ClassNewsContract.Presenter> provideClassNewsPresenterProvider;

  private Provider<ClassNewsAdapter> provideClassNewsAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerClassNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are created before their dependents: local and remote repositories first, then
   * the presenter that uses them, then the adapter, and finally the refresh manager built from
   * presenter and adapter. A provider read before its assignment would still be null.
   */
  private void initialize(final Builder builder) {

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        ClassNewsModule_ProvideLocalRepositoryFactory.create(builder.classNewsModule));

    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        ClassNewsModule_ProvideRemoteRepositoryFactory.create(builder.classNewsModule));

    this.provideClassNewsPresenterProvider = DoubleCheck.provider(
        ClassNewsModule_ProvideClassNewsPresenterFactory.create(
            builder.classNewsModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.provideClassNewsAdapterProvider = DoubleCheck.provider(
        ClassNewsModule_ProvideClassNewsAdapterFactory.create(
            builder.classNewsModule));

    // This refresh manager needs no layout manager. It gets the cached presenter and adapter, so
    // it drives the same objects the fragment holds.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        ClassNewsModule_ProvideFRefreshManagerFactory.create(
            builder.classNewsModule,
            provideClassNewsPresenterProvider,
            provideClassNewsAdapterProvider));

    // Built only after every provider field is set, since it captures the field values at this
    // moment.
    this.classNewsFragmentMembersInjector =
        ClassNewsFragment_MembersInjector.create(
            provideLocalRepositoryProvider,
            provideRemoteRepositoryProvider,
            provideClassNewsPresenterProvider,
            provideClassNewsAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(ClassNewsFragment fragment) {
    // Because the providers are per component, injecting a second fragment from the same component
    // shares all five objects with the first.
    classNewsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ClassNewsModule classNewsModule;

    private Builder() {}

    public ClassNewsComponent build() {
      // Fails with IllegalStateException when classNewsModule(...) was not called before build.
      if (classNewsModule == null) {
        throw new IllegalStateException(ClassNewsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassNewsComponent(this);
    }

    public Builder classNewsModule(ClassNewsModule classNewsModule) {
      // A null argument throws NullPointerException immediately.
      this.classNewsModule = Preconditions.checkNotNull(classNewsModule);
      return this;
    }
  }
}

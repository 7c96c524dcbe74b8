/*
 * Assembles SchoolNewsFragment's dependencies from one SchoolNewsModule: a local and a remote
 * repository, a ClassNewsContract presenter built from both, a SchoolNewsAdapter, and an
 * FRefreshManager built from that presenter and adapter. The Builder requires the module, and
 * initialize wraps each factory in a caching DoubleCheck provider in dependency order. inject
 * passes the values of all five providers into the fragment. Because every provider caches its
 * result, the presenter and adapter the fragment receives are the same objects the refresh manager
 * was built with, for as long as the same component is used.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule_ProvideClassNewsPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule_ProvideSchoolNewsAdapterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SchoolNewsFragment;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SchoolNewsFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SchoolNewsFragment. Each binding is built once per component instance.
 */
public final class DaggerSchoolNewsComponent implements SchoolNewsComponent {
  /**
   * Receives all five providers, so the fragment holds the repositories directly as well as
   * through the presenter, and both paths lead to the same instances.
   */
  private MembersInjector<SchoolNewsFragment> schoolNewsFragmentMembersInjector;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<ClassNewsContract.Presenter> provideClassNewsPresenterProvider;

  private Provider<SchoolNewsAdapter> provideSchoolNewsAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Private, so the only way in is Builder.build, after its null check.
   */
  private DaggerSchoolNewsComponent(Builder builder) {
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

    // DoubleCheck runs the module method only on the first get and returns that one result
    // afterwards, so constructing the component creates no objects.
    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        SchoolNewsModule_ProvideLocalRepositoryFactory.create(builder.schoolNewsModule));

    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        SchoolNewsModule_ProvideRemoteRepositoryFactory.create(builder.schoolNewsModule));

    // Takes remote then local, the reverse of the assignment order above; only the factory's
    // argument order matters, and both fields simply have to be set before this line, or null
    // would be passed.
    this.provideClassNewsPresenterProvider = DoubleCheck.provider(
        SchoolNewsModule_ProvideClassNewsPresenterFactory.create(
            builder.schoolNewsModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // Depends only on the module, so its position just has to be before the refresh manager line
    // that reads it.
    this.provideSchoolNewsAdapterProvider = DoubleCheck.provider(
        SchoolNewsModule_ProvideSchoolNewsAdapterFactory.create(builder.schoolNewsModule));

    // Reads the presenter and adapter fields, so it must follow both. The first get here pulls
    // those through their caches, so a fragment field of either type later gets the identical
    // object.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        SchoolNewsModule_ProvideFRefreshManagerFactory.create(
            builder.schoolNewsModule,
            provideClassNewsPresenterProvider,
            provideSchoolNewsAdapterProvider));

    // Assigned last, because every provider it is given has to exist already.
    this.schoolNewsFragmentMembersInjector =
        SchoolNewsFragment_MembersInjector.create(
            provideLocalRepositoryProvider,
            provideRemoteRepositoryProvider,
            provideClassNewsPresenterProvider,
            provideSchoolNewsAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(SchoolNewsFragment fragment) {
    // Repeated injections through this component reuse the cached objects; a new component is
    // needed for new ones.
    schoolNewsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SchoolNewsModule schoolNewsModule;

    private Builder() {}

    public SchoolNewsComponent build() {
      // Only reachable when the setter was never called, since the setter rejects null on its own.
      if (schoolNewsModule == null) {
        throw new IllegalStateException(SchoolNewsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSchoolNewsComponent(this);
    }

    public Builder schoolNewsModule(SchoolNewsModule schoolNewsModule) {
      // Throws NullPointerException on null right away; calling it twice keeps the second module.
      this.schoolNewsModule = Preconditions.checkNotNull(schoolNewsModule);
      return this;
    }
  }
}

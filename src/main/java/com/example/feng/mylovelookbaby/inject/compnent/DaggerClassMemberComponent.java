/*
 * Builds and wires the objects the class-member screen needs, then injects them into a
 * ClassMemberActivity using Dagger. A Builder takes the one required ClassMemberModule, and
 * build() checks it and calls the private constructor. initialize() then creates one provider per
 * dependency. Every provider is wrapped in DoubleCheck, so each type is created at most once per
 * component instance, and every dependent shares that object; the presenter given to the refresh
 * manager is the same one the activity receives. inject() fills the activity's fields through a
 * members injector that is assembled last from those providers.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideClassMemberAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideClassMemberPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideMyGridLayoutManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassMemberComponent implements ClassMemberComponent {
  /**
   * Created last in initialize because it needs the four providers whose values the activity
   * receives; inject delegates to it.
   */
  private MembersInjector<ClassMemberActivity> classMemberActivityMembersInjector;

  private Provider<ClassMemberAdapter> provideClassMemberAdapterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<ClassMemberContract.Presenter> provideClassMemberPresenterProvider;

  private Provider<MyGridLayoutManager> provideMyGridLayoutManagerProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Private, so the only way in is Builder.build, which ensures the module is non-null before
   * initialize reads it.
   */
  private DaggerClassMemberComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it as an argument: both repositories
   * come before the presenter, and the presenter, adapter and grid manager come before the refresh
   * manager. Reordering would pass a still-null field into that factory.
   */
  private void initialize(final Builder builder) {

    this.provideClassMemberAdapterProvider = DoubleCheck.provider(
        ClassMemberModule_ProvideClassMemberAdapterFactory.create(builder.classMemberModule));

    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        ClassMemberModule_ProvideRemoteRepositoryFactory.create(builder.classMemberModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        ClassMemberModule_ProvideLocalRepositoryFactory.create(builder.classMemberModule));

    // The presenter gets the repositories as providers rather than instances. Because of
    // DoubleCheck, each repository is created on its first get and reused after that.
    this.provideClassMemberPresenterProvider = DoubleCheck.provider(
        ClassMemberModule_ProvideClassMemberPresenterFactory.create(
            builder.classMemberModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.provideMyGridLayoutManagerProvider = DoubleCheck.provider(
        ClassMemberModule_ProvideMyGridLayoutManagerFactory.create(
            builder.classMemberModule));

    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        ClassMemberModule_ProvideFRefreshManagerFactory.create(
            builder.classMemberModule,
            provideClassMemberPresenterProvider,
            provideClassMemberAdapterProvider,
            provideMyGridLayoutManagerProvider));

    // The activity receives no repository provider here; in this component the repositories serve
    // only as inputs to the presenter.
    this.classMemberActivityMembersInjector =
        ClassMemberActivity_MembersInjector.create(
            provideClassMemberAdapterProvider,
            provideClassMemberPresenterProvider,
            provideMyGridLayoutManagerProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(ClassMemberActivity activity) {
    // Repeated calls, or calls on different activities, hand over the same cached adapter,
    // presenter, layout manager and refresh manager, because the providers belong to this
    // component instance.
    classMemberActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassMemberModule classMemberModule;

    private Builder() {}

    public ClassMemberComponent build() {
      // There is no default module, so build fails with IllegalStateException if
      // classMemberModule(...) was never called.
      if (classMemberModule == null) {
        throw new IllegalStateException(
            ClassMemberModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassMemberComponent(this);
    }

    public Builder classMemberModule(ClassMemberModule classMemberModule) {
      // A null module is rejected here with a NullPointerException instead of surfacing later in
      // build.
      this.classMemberModule = Preconditions.checkNotNull(classMemberModule);
      return this;
    }
  }
}

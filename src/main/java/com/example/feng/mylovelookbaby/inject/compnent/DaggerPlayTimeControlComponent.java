/*
 * Supplies a PlayTimeControlActivity with its presenter, adapter and refresh manager, all built
 * from one PlayTimeControlModule. Use builder(), playTimeControlModule(...), build(), then inject.
 * build throws IllegalStateException if the module is missing, and the private constructor runs
 * initialize so all providers are set first. Both repositories go into the presenter factory and
 * the adapter factory takes only the module. The presenter and adapter providers feed both the
 * refresh manager and the activity injector.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule_ProvidePlayTimeControlAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule_ProvidePlayTimeControlPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeControlActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for PlayTimeControlActivity. Each binding is built once per component instance.
 */
public final class DaggerPlayTimeControlComponent implements PlayTimeControlComponent {
  private MembersInjector<PlayTimeControlActivity> playTimeControlActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Wrapped by DoubleCheck, so the presenter given to the activity and to the refresh manager is
   * one instance per component.
   */
  private Provider<PlayTimeControlContract.Presenter> providePlayTimeControlPresenterProvider;

  private Provider<PlayTimeControlAdapter> providePlayTimeControlAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerPlayTimeControlComponent(Builder builder) {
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

    // The wrapper from DoubleCheck.provider defers the factory until the first get and returns the
    // stored repository on every later get.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        PlayTimeControlModule_ProvideRemoteRepositoryFactory.create(builder.playTimeControlModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        PlayTimeControlModule_ProvideLocalRepositoryFactory.create(builder.playTimeControlModule));

    // The presenter factory is given the cached repository providers rather than values, so
    // repository creation waits for the first get on them.
    this.providePlayTimeControlPresenterProvider = DoubleCheck.provider(
        PlayTimeControlModule_ProvidePlayTimeControlPresenterFactory.create(
            builder.playTimeControlModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.providePlayTimeControlAdapterProvider = DoubleCheck.provider(
        PlayTimeControlModule_ProvidePlayTimeControlAdapterFactory.create(builder.playTimeControlModule));

    // Gets the same cached presenter and adapter providers as the injector below, so the refresh
    // manager and the activity share those instances.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        PlayTimeControlModule_ProvideFRefreshManagerFactory.create(
            builder.playTimeControlModule,
            providePlayTimeControlPresenterProvider,
            providePlayTimeControlAdapterProvider));

    this.playTimeControlActivityMembersInjector =
        PlayTimeControlActivity_MembersInjector.create(
            providePlayTimeControlPresenterProvider,
            providePlayTimeControlAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(PlayTimeControlActivity activity) {
    // Injecting another activity with this component hands it the first activity's cached objects;
    // new ones need a new component.
    playTimeControlActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PlayTimeControlModule playTimeControlModule;

    private Builder() {}

    /**
     * Can be called repeatedly; each component keeps separate caches but uses the same module
     * object.
     */
    public PlayTimeControlComponent build() {
      if (playTimeControlModule == null) {
        throw new IllegalStateException(PlayTimeControlModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayTimeControlComponent(this);
    }

    public Builder playTimeControlModule(PlayTimeControlModule playTimeControlModule) {
      // Null is rejected with a NullPointerException; a second call overwrites the module, and the
      // builder is returned for chaining.
      this.playTimeControlModule = Preconditions.checkNotNull(playTimeControlModule);
      return this;
    }
  }
}

/*
 * Wires a PlayControlFragment's presenter, adapter, grid layout manager and refresh manager from
 * one PlayControlModule and injects all four. Callers go through builder(),
 * playControlModule(...), build(), inject. build throws without a module, and the private
 * constructor runs initialize before returning. Both repositories feed the presenter, while the
 * adapter and MyGridLayoutManager come from the module alone. The refresh manager factory takes
 * three providers: presenter, adapter and layout manager. These are also providers the fragment
 * injector receives.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayControlModule;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvideMyGridLayoutManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvidePlayControlAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvidePlayControlPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayControlFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayControlFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for PlayControlFragment. Each binding is built once per component instance.
 */
public final class DaggerPlayControlComponent implements PlayControlComponent {
  private MembersInjector<PlayControlFragment> playControlFragmentMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<PlayControlContract.Presenter> providePlayControlPresenterProvider;

  private Provider<PlayControlAdapter> providePlayControlAdapterProvider;

  /**
   * Cached, so the layout manager given to the refresh manager is the same instance that is
   * injected into the fragment.
   */
  private Provider<MyGridLayoutManager> provideMyGridLayoutManagerProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerPlayControlComponent(Builder builder) {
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

    // DoubleCheck makes the repository provider lazy and once-only: the factory runs on the first
    // get and the result is reused afterwards.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        PlayControlModule_ProvideRemoteRepositoryFactory.create(builder.playControlModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        PlayControlModule_ProvideLocalRepositoryFactory.create(builder.playControlModule));

    this.providePlayControlPresenterProvider = DoubleCheck.provider(
        PlayControlModule_ProvidePlayControlPresenterFactory.create(
            builder.playControlModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.providePlayControlAdapterProvider = DoubleCheck.provider(
        PlayControlModule_ProvidePlayControlAdapterFactory.create(builder.playControlModule));

    // Like the adapter factory just above, the layout manager factory takes only the module.
    this.provideMyGridLayoutManagerProvider = DoubleCheck.provider(
        PlayControlModule_ProvideMyGridLayoutManagerFactory.create(builder.playControlModule));

    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        PlayControlModule_ProvideFRefreshManagerFactory.create(
            builder.playControlModule,
            providePlayControlPresenterProvider,
            providePlayControlAdapterProvider,
            provideMyGridLayoutManagerProvider));

    // Three of its four providers also fed the refresh manager factory, so the fragment and the
    // refresh manager share the presenter, adapter and layout manager instances.
    this.playControlFragmentMembersInjector =
        PlayControlFragment_MembersInjector.create(
            providePlayControlPresenterProvider,
            providePlayControlAdapterProvider,
            provideMyGridLayoutManagerProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(PlayControlFragment fragment) {
    // Repeated injection through one component reuses the cached objects, so two fragments would
    // share one grid layout manager instance.
    playControlFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PlayControlModule playControlModule;

    private Builder() {}

    /**
     * Each call returns a new component with its own caches over the same module object.
     */
    public PlayControlComponent build() {
      if (playControlModule == null) {
        throw new IllegalStateException(PlayControlModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayControlComponent(this);
    }

    public Builder playControlModule(PlayControlModule playControlModule) {
      // A null module fails immediately with a NullPointerException; a second call replaces the
      // first.
      this.playControlModule = Preconditions.checkNotNull(playControlModule);
      return this;
    }
  }
}

/*
 * Wires PlayTimeSetlActivity to a presenter that PlayTimeSetModule builds from a remote and a
 * local repository. The Builder takes the module, and build checks that it was given before
 * running initialize. initialize wraps each module factory in a caching DoubleCheck provider and
 * passes those providers on in the order they depend on each other. inject then fills the
 * activity's fields from the providers, creating objects on first use and reusing them on every
 * later inject through the same component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule_ProvidePlayTimeSetPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeSetlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeSetlActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for PlayTimeSetlActivity. Each binding is built once per component instance.
 */
public final class DaggerPlayTimeSetComponent implements PlayTimeSetComponent {
  /**
   * Assigned last in initialize, because it needs the finished presenter provider.
   */
  private MembersInjector<PlayTimeSetlActivity> playTimeSetlActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Built on top of the two repository providers above, so the presenter always receives this
   * component's single cached remote and local repository.
   */
  private Provider<PlayTimeSetContract.Presenter> providePlayTimeSetPresenterProvider;

  /**
   * Private, so a component can only come from Builder.build, after the module has been checked.
   */
  private DaggerPlayTimeSetComponent(Builder builder) {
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

    // DoubleCheck postpones the module call until the first get and then keeps returning that
    // first result, so constructing the component builds nothing yet.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        PlayTimeSetModule_ProvideRemoteRepositoryFactory.create(builder.playTimeSetModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        PlayTimeSetModule_ProvideLocalRepositoryFactory.create(builder.playTimeSetModule));

    // Has to come after the two assignments above, because the factory receives the field values
    // as they are now; moved earlier, it would be handed null providers.
    this.providePlayTimeSetPresenterProvider = DoubleCheck.provider(
        PlayTimeSetModule_ProvidePlayTimeSetPresenterFactory.create(
            builder.playTimeSetModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.playTimeSetlActivityMembersInjector =
        PlayTimeSetlActivity_MembersInjector.create(
            providePlayTimeSetPresenterProvider);
  }

  @Override
  public void inject(PlayTimeSetlActivity activity) {
    // Every call on this component, even for a different activity object, gets the same cached
    // presenter; a new component is needed for a new presenter.
    playTimeSetlActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PlayTimeSetModule playTimeSetModule;

    private Builder() {}

    public PlayTimeSetComponent build() {
      // Only reached when playTimeSetModule was never called, since the setter already rejects a
      // null argument.
      if (playTimeSetModule == null) {
        throw new IllegalStateException(PlayTimeSetModule.class.getCanonicalName() + " must be set");
      }
      // Calling build again returns a second, independent component with its own caches, sharing
      // the same module object.
      return new DaggerPlayTimeSetComponent(this);
    }

    public Builder playTimeSetModule(PlayTimeSetModule playTimeSetModule) {
      // checkNotNull throws NullPointerException immediately, so a null module fails here rather
      // than at build; a second call replaces the earlier module.
      this.playTimeSetModule = Preconditions.checkNotNull(playTimeSetModule);
      return this;
    }
  }
}

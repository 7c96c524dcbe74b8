/*
 * Wires one LoginActivity from a LoginModule. initialize caches a remote and a local repository,
 * builds the login presenter from both, and gives only the presenter provider to the activity's
 * members injector, so the activity reaches the repositories solely through its presenter. Use
 * builder().loginModule(module).build(), then inject(activity).
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.LoginModule;
import com.example.feng.mylovelookbaby.inject.module.LoginModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.LoginModule_ProvideLoginPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.LoginModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginContract;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for LoginActivity. Each binding is built once per component instance.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Typed as LoginContract.Presenter, so the activity depends on the contract interface rather
   * than a concrete class.
   */
  private Provider<LoginContract.Presenter> provideLoginPresenterProvider;

  private DaggerLoginComponent(Builder builder) {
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
        LoginModule_ProvideRemoteRepositoryFactory.create(builder.loginModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        LoginModule_ProvideLocalRepositoryFactory.create(builder.loginModule));

    // Follows the two repository steps because it is created from those provider fields; in the
    // other order it would receive null providers.
    this.provideLoginPresenterProvider = DoubleCheck.provider(
        LoginModule_ProvideLoginPresenterFactory.create(
            builder.loginModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // Takes just the presenter provider; nothing else in the graph is injected into the activity.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            provideLoginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // Assigns the activity's presenter; calling it again hands over the same cached presenter.
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    public LoginComponent build() {
      // Blocks a build without the module that all three factories come from.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null module throws NullPointerException here, so build() sees null only when this setter
      // was skipped.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }
  }
}

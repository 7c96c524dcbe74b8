/*
 * Wires SignInActivity to a SignInContract presenter that SignInModule builds from a remote and a
 * local repository. The Builder must be given the module before build creates the component.
 * initialize wraps each factory in a caching DoubleCheck provider, setting up the repositories
 * before the presenter that reads them. inject hands the activity that presenter, made on first
 * use and then shared by every later injection through the same component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SignInModule;
import com.example.feng.mylovelookbaby.inject.module.SignInModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SignInModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SignInModule_ProvideSignInPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SignInActivity. Each binding is built once per component instance.
 */
public final class DaggerSignInComponent implements SignInComponent {
  /**
   * Receives only the presenter provider; the repositories reach the activity solely through the
   * presenter.
   */
  private MembersInjector<SignInActivity> signInActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SignInContract.Presenter> provideSignInPresenterProvider;

  /**
   * Private, so construction goes only through Builder.build, after the module check.
   */
  private DaggerSignInComponent(Builder builder) {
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

    // DoubleCheck calls the module on the first get only and returns that one result afterwards,
    // so constructing the component builds nothing.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        SignInModule_ProvideRemoteRepositoryFactory.create(builder.signInModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        SignInModule_ProvideLocalRepositoryFactory.create(builder.signInModule));

    // Has to follow both repository lines, because the factory takes the fields' current values;
    // if it came earlier, it would get null providers.
    this.provideSignInPresenterProvider = DoubleCheck.provider(
        SignInModule_ProvideSignInPresenterFactory.create(
            builder.signInModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // Assigned last, once the presenter provider exists.
    this.signInActivityMembersInjector =
        SignInActivity_MembersInjector.create(
            provideSignInPresenterProvider);
  }

  @Override
  public void inject(SignInActivity activity) {
    // Repeated calls on this component reuse the same presenter.
    signInActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignInModule signInModule;

    private Builder() {}

    public SignInComponent build() {
      // Only reached when signInModule was never called, as the setter rejects null itself.
      if (signInModule == null) {
        throw new IllegalStateException(SignInModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInComponent(this);
    }

    public Builder signInModule(SignInModule signInModule) {
      // A null argument throws NullPointerException here, not at build; a later call overwrites
      // the module.
      this.signInModule = Preconditions.checkNotNull(signInModule);
      return this;
    }
  }
}

/*
 * Wires SignInMonthActivity to a SignInMonthContract presenter, which SignInMonthModule builds
 * from a remote and a local repository. The Builder requires the module, and build hands it to
 * initialize. initialize wraps each factory in a caching DoubleCheck provider, placing the
 * repositories before the presenter that depends on them. inject gives the activity that
 * presenter, created on the first injection and reused by every later one through the same
 * component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule_ProvideSignInMonthPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInMonthActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInMonthActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SignInMonthActivity. Each binding is built once per component instance.
 */
public final class DaggerSignInMonthComponent implements SignInMonthComponent {
  /**
   * Given only the presenter provider, so the activity reaches the repositories only through the
   * presenter.
   */
  private MembersInjector<SignInMonthActivity> signInMonthActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SignInMonthContract.Presenter> provideSignInMonthPresenterProvider;

  /**
   * Private, so a component exists only after Builder.build has confirmed the module is set.
   */
  private DaggerSignInMonthComponent(Builder builder) {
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

    // DoubleCheck runs the module method only on the first get and returns that same result
    // afterwards, so constructing the component creates nothing.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        SignInMonthModule_ProvideRemoteRepositoryFactory.create(builder.signInMonthModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        SignInMonthModule_ProvideLocalRepositoryFactory.create(builder.signInMonthModule));

    // Must come after both repository assignments, because the factory is passed the fields as
    // they stand; placed earlier, it would receive null providers.
    this.provideSignInMonthPresenterProvider = DoubleCheck.provider(
        SignInMonthModule_ProvideSignInMonthPresenterFactory.create(
            builder.signInMonthModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // Created last, because it needs the finished presenter provider.
    this.signInMonthActivityMembersInjector =
        SignInMonthActivity_MembersInjector.create(
            provideSignInMonthPresenterProvider);
  }

  @Override
  public void inject(SignInMonthActivity activity) {
    // Every call on this component receives the same cached presenter; a new component is needed
    // for a new presenter.
    signInMonthActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignInMonthModule signInMonthModule;

    private Builder() {}

    public SignInMonthComponent build() {
      // Only reachable when the setter was never called, since the setter already refuses null.
      if (signInMonthModule == null) {
        throw new IllegalStateException(SignInMonthModule.class.getCanonicalName() + " must be set");
      }
      // Calling build again creates a second component with separate caches that shares the same
      // module object.
      return new DaggerSignInMonthComponent(this);
    }

    public Builder signInMonthModule(SignInMonthModule signInMonthModule) {
      // checkNotNull throws NullPointerException straight away for null; a repeated call keeps the
      // last module passed.
      this.signInMonthModule = Preconditions.checkNotNull(signInMonthModule);
      return this;
    }
  }
}

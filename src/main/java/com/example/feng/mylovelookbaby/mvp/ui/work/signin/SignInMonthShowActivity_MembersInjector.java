/*
 * Sets SignInMonthShowActivity's presenter field from a Provider, either through an injector
 * instance or through the static injectPresenter helper.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInMonthShowActivity_MembersInjector implements MembersInjector<SignInMonthShowActivity> {
  private final Provider<SignInMonthContract.Presenter> presenterProvider;

  public SignInMonthShowActivity_MembersInjector(
      Provider<SignInMonthContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInMonthShowActivity> create(
      Provider<SignInMonthContract.Presenter> presenterProvider) {
    return new SignInMonthShowActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInMonthShowActivity instance) {
    // A null activity is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection; whether the same presenter comes back each time depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static form needs no injector object and has no null check.
   */
  public static void injectPresenter(SignInMonthShowActivity instance,
      Provider<SignInMonthContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

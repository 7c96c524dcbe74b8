/*
 * Puts LoginActivity's presenter field in place from a Provider. injectMembers rejects a null
 * activity, then stores whatever the provider yields. The static injectLoginPresenter does the
 * same assignment without the null check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.Presenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Presenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fails early with a clear message instead of a bare NullPointerException on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the instance is shared depends on how the
    // provider is scoped.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectLoginPresenter(
      LoginActivity instance, Provider<LoginContract.Presenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}

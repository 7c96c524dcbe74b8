/*
 * Assigns the presenter field of a SignInMonthActivity from a Dagger Provider. injectMembers
 * throws NullPointerException for a null activity before it consults the provider. The static
 * injectPresenter does the same assignment for a given provider but without that null check. Every
 * call invokes provider.get() again, so the provider decides whether repeated injections share one
 * presenter.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * SignInMonthActivity成员注入器
 */
public final class SignInMonthActivity_MembersInjector implements MembersInjector<SignInMonthActivity>{
  private final Provider<SignInMonthContract.Presenter> presenterProvider;

  public SignInMonthActivity_MembersInjector(Provider<SignInMonthContract.Presenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInMonthActivity> create(Provider<SignInMonthContract.Presenter> presenterProvider) {  
      return new SignInMonthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInMonthActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SignInMonthActivity instance, Provider<SignInMonthContract.Presenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills the presenter field of a SignInActivity from a Dagger Provider. injectMembers rejects a
 * null activity with NullPointerException before it asks the provider. The static injectPresenter
 * performs the same assignment for a given provider without that check. Each call asks the
 * provider anew, so whether the activity gets a shared or a fresh presenter depends on the
 * provider.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * SignInActivity成员注入器
 */
public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity>{
  private final Provider<SignInContract.Presenter> presenterProvider;

  public SignInActivity_MembersInjector(Provider<SignInContract.Presenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInActivity> create(Provider<SignInContract.Presenter> presenterProvider) {  
      return new SignInActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SignInActivity instance, Provider<SignInContract.Presenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}

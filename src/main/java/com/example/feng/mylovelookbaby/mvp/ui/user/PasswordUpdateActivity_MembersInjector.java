/*
 * Fills PasswordUpdateActivity's presenter field from a Provider. injectMembers rejects a null
 * instance, then assigns the provider's result. The static injectPresenter makes the same
 * assignment for a given instance and provider, without the null check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordUpdateActivity_MembersInjector implements MembersInjector<PasswordUpdateActivity> {
  /**
   * Queried on each injection. Whether the presenter is shared or new each time depends on the
   * provider.
   */
  private final Provider<SettingContract.Presenter> presenterProvider;

  public PasswordUpdateActivity_MembersInjector(Provider<SettingContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordUpdateActivity> create(
      Provider<SettingContract.Presenter> presenterProvider) {
    return new PasswordUpdateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordUpdateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly, which is why the activity keeps presenter
    // non-private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PasswordUpdateActivity instance,
      Provider<SettingContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Produces an FRefreshManager for the injector by drawing a UserContract.Presenter and a
 * UserAdapter from the stored providers and passing them to UserModule.provideFRefreshManager.
 * Only the providers are held, so each get() fetches both dependencies again before building the
 * manager.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final UserModule module;

  private final Provider<UserContract.Presenter> presenterProvider;

  private final Provider<UserAdapter> adapterProvider;

  public UserModule_ProvideFRefreshManagerFactory(UserModule module, Provider<UserContract.Presenter> presenterProvider, Provider<UserAdapter> adapterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {  
    // The presenter is fetched before the adapter because arguments are evaluated left to right. A
    // null manager throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(UserModule module, Provider<UserContract.Presenter> presenterProvider, Provider<UserAdapter> adapterProvider) {  
    return new UserModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

/*
 * Produces a SignInMonthContract.Presenter for the injector. Each get() first draws a
 * RemoteRepository and a LocalRepository from the two stored providers, then hands both to
 * SignInMonthModule.provideSignInMonthPresenter. Only the providers are kept, so the repositories
 * are fetched again on every call. Whether they are shared instances depends on the providers
 * supplied to create.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInMonthModule_ProvideSignInMonthPresenterFactory implements Factory<SignInMonthContract.Presenter> {
  private final SignInMonthModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public SignInMonthModule_ProvideSignInMonthPresenterFactory(SignInMonthModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SignInMonthContract.Presenter get() {  
    // The arguments are evaluated left to right, so the remote provider runs before the local one.
    // A null presenter raises NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideSignInMonthPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInMonthContract.Presenter> create(SignInMonthModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new SignInMonthModule_ProvideSignInMonthPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

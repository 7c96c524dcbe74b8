/*
 * Builds a SignInContract.Presenter by taking one RemoteRepository and one LocalRepository from
 * the injected providers and passing both to SignInModule.provideSignInPresenter. The providers
 * themselves are stored rather than their values, so each get() queries them again. Whether
 * repeated calls share a repository depends on the providers handed to create or to the
 * constructor.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_ProvideSignInPresenterFactory implements Factory<SignInContract.Presenter> {
  private final SignInModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public SignInModule_ProvideSignInPresenterFactory(SignInModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SignInContract.Presenter get() {  
    // Java evaluates arguments left to right, so the remote provider is queried before the local
    // one. A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSignInPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInContract.Presenter> create(SignInModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new SignInModule_ProvideSignInPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

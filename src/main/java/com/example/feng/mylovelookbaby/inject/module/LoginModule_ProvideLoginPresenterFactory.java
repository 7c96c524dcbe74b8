/*
 * Builds the login presenter by resolving a remote and a local repository from the providers given
 * at construction and passing them to LoginModule. No instance is kept, so repeated get() calls
 * produce separate presenters unless the caller caches them.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory
    implements Factory<LoginContract.Presenter> {
  private final LoginModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public LoginContract.Presenter get() {
    // Arguments are evaluated left to right, so the remote repository is obtained before the local
    // one. A null presenter raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method that simply forwards to the constructor.
   */
  public static Factory<LoginContract.Presenter> create(
      LoginModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Produces a UserContract.Presenter by taking a LocalRepository from the stored provider and
 * passing it to UserModule.provideUserPresenter. The provider is kept rather than its value, so
 * every get() queries it afresh.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserPresenterFactory implements Factory<UserContract.Presenter> {
  private final UserModule module;

  private final Provider<LocalRepository> repositoryProvider;

  public UserModule_ProvideUserPresenterFactory(UserModule module, Provider<LocalRepository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserContract.Presenter get() {  
    // The repository is fetched before the module method runs. A null presenter raises
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideUserPresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.Presenter> create(UserModule module, Provider<LocalRepository> repositoryProvider) {  
    return new UserModule_ProvideUserPresenterFactory(module, repositoryProvider);
  }
}

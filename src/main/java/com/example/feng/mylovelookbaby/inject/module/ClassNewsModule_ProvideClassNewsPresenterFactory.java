/*
 * Produces the class-news presenter by resolving a RemoteRepository and a LocalRepository from
 * their providers inside get() and passing them to ClassNewsModule.provideClassNewsPresenter,
 * which also adds the module's typeId. Only references are stored at construction, so every get()
 * asks both providers again and builds the presenter through the module anew. A null presenter is
 * rejected by Preconditions.checkNotNull, which throws a NullPointerException carrying the message
 * shown.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassNewsModule_ProvideClassNewsPresenterFactory
    implements Factory<ClassNewsContract.Presenter> {
  private final ClassNewsModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public ClassNewsModule_ProvideClassNewsPresenterFactory(
      ClassNewsModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ClassNewsContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideClassNewsPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. It performs no lookups, so a failing provider only shows up
   * once get() is called.
   */
  public static Factory<ClassNewsContract.Presenter> create(
      ClassNewsModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new ClassNewsModule_ProvideClassNewsPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

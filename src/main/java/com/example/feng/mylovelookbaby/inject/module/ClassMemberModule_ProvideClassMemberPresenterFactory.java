/*
 * Produces the class-member presenter by pulling a RemoteRepository and a LocalRepository from
 * their providers and passing both to ClassMemberModule.provideClassMemberPresenter. The providers
 * are only stored at construction and are queried inside get(), so each request resolves the
 * repositories at that moment rather than once. A null presenter from the module is rejected by
 * Preconditions.checkNotNull with a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassMemberModule_ProvideClassMemberPresenterFactory
    implements Factory<ClassMemberContract.Presenter> {
  private final ClassMemberModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * None of the providers is called here, so building the factory cannot fail on a missing
   * dependency; any problem surfaces on the first get().
   */
  public ClassMemberModule_ProvideClassMemberPresenterFactory(
      ClassMemberModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ClassMemberContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideClassMemberPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassMemberContract.Presenter> create(
      ClassMemberModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new ClassMemberModule_ProvideClassMemberPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

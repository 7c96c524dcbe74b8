/*
 * Fills the five @Inject fields of ClassNewsFragment from Provider instances. The fields are
 * assigned directly, so they cannot be private. injectMembers sets all five at once, in a fixed
 * order, with one get() per provider on each call; whether that returns a shared or a new object
 * depends on the provider. The static inject methods each set a single field from a given
 * provider.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassNewsFragment_MembersInjector implements MembersInjector<ClassNewsFragment> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ClassNewsContract.Presenter> presenterProvider;

  private final Provider<ClassNewsAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public ClassNewsFragment_MembersInjector(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<ClassNewsAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Static factory with the same five providers as the constructor, in the same order.
   */
  public static MembersInjector<ClassNewsFragment> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<ClassNewsAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new ClassNewsFragment_MembersInjector(
        localRepositoryProvider,
        remoteRepositoryProvider,
        presenterProvider,
        adapterProvider,
        fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(ClassNewsFragment instance) {
    // A null target is rejected before any provider is called, so no provider side effects happen
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns in declaration order: local repository, remote repository, presenter, adapter, then
    // refresh manager.
    instance.localRepository = localRepositoryProvider.get();
    instance.remoteRepository = remoteRepositoryProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the local repository, drawing one value from the provider.
   */
  public static void injectLocalRepository(
      ClassNewsFragment instance, Provider<LocalRepository> localRepositoryProvider) {
    instance.localRepository = localRepositoryProvider.get();
  }

  public static void injectRemoteRepository(
      ClassNewsFragment instance, Provider<RemoteRepository> remoteRepositoryProvider) {
    instance.remoteRepository = remoteRepositoryProvider.get();
  }

  public static void injectPresenter(
      ClassNewsFragment instance, Provider<ClassNewsContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      ClassNewsFragment instance, Provider<ClassNewsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      ClassNewsFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

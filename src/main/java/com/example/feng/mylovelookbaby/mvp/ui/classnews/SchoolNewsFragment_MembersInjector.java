/*
 * Fills the five injected fields of a SchoolNewsFragment (local and remote repositories,
 * class-news presenter, school-news adapter and refresh manager) from Provider objects captured
 * once by the constructor or the static create factory. Each injectMembers call asks every
 * provider for a value and writes it straight into the fragment's fields, so those fields have to
 * stay non-private and reachable from this package. The static inject methods set a single field
 * from a provider passed per call, for callers that need one field rather than the whole set.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolNewsFragment_MembersInjector implements MembersInjector<SchoolNewsFragment> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ClassNewsContract.Presenter> presenterProvider;

  private final Provider<SchoolNewsAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is built until injectMembers
   * runs.
   */
  public SchoolNewsFragment_MembersInjector(Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<SchoolNewsAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Gives the same result as calling the constructor, but returns the MembersInjector interface so
   * callers depend only on that type.
   */
  public static MembersInjector<SchoolNewsFragment> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<SchoolNewsAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new SchoolNewsFragment_MembersInjector(
        localRepositoryProvider,
        remoteRepositoryProvider,
        presenterProvider,
        adapterProvider,
        fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(SchoolNewsFragment instance) {
    // A null fragment is rejected up front with a NullPointerException, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order with a fresh get() on every call, so injecting the
    // same fragment twice calls every provider again; whether that yields new objects depends on
    // how each provider is scoped.
    instance.localRepository = localRepositoryProvider.get();
    instance.remoteRepository = remoteRepositoryProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters skip the null check, so a null instance
   * throws a NullPointerException only after the provider has already been called.
   */
  public static void injectLocalRepository(
      SchoolNewsFragment instance, Provider<LocalRepository> localRepositoryProvider) {
    instance.localRepository = localRepositoryProvider.get();
  }

  public static void injectRemoteRepository(
      SchoolNewsFragment instance, Provider<RemoteRepository> remoteRepositoryProvider) {
    instance.remoteRepository = remoteRepositoryProvider.get();
  }

  public static void injectPresenter(
      SchoolNewsFragment instance, Provider<ClassNewsContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      SchoolNewsFragment instance, Provider<SchoolNewsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      SchoolNewsFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

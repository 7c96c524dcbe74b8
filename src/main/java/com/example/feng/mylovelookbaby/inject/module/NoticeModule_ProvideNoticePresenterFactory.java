/*
 * Produces the notice presenter by resolving a remote and a local repository from their providers,
 * then passing both to NoticeModule.provideNoticePresenter. The module and providers are fixed at
 * construction. Each get() resolves both repositories again and calls the module again, so any
 * reuse of objects depends on the providers supplied.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoticeModule_ProvideNoticePresenterFactory implements Factory<NoticeContract.Presenter> {
  private final NoticeModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public NoticeModule_ProvideNoticePresenterFactory(
      NoticeModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public NoticeContract.Presenter get() {
    // The remote repository is fetched before the local one, and both before the module method
    // runs. A null presenter makes checkNotNull throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideNoticePresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with identical parameters.
   */
  public static Factory<NoticeContract.Presenter> create(
      NoticeModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new NoticeModule_ProvideNoticePresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

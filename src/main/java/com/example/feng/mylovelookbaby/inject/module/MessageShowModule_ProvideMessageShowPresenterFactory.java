/*
 * Produces the presenter by first resolving a remote and a local repository from their providers,
 * then passing both to MessageShowModule.provideMessageShowPresenter. The module and both
 * providers are fixed at construction. Every get() resolves the repositories again and calls the
 * module again, so whether the same repository objects are reused depends on the providers
 * supplied.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageShowModule_ProvideMessageShowPresenterFactory implements Factory<MessageShowContract.Presenter> {
  private final MessageShowModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public MessageShowModule_ProvideMessageShowPresenterFactory(
      MessageShowModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MessageShowContract.Presenter get() {
    // Arguments are evaluated left to right: the remote repository is fetched, then the local one,
    // and only then is the module method called. A null presenter makes checkNotNull throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMessageShowPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with identical parameters.
   */
  public static Factory<MessageShowContract.Presenter> create(
      MessageShowModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MessageShowModule_ProvideMessageShowPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Supplies the settings presenter to Dagger by taking a RemoteRepository and a LocalRepository
 * from two providers and passing them into SettingModule.provideSettingPresenter. Each get()
 * resolves both repositories again, remote first, then calls the module. Whether the same
 * repository objects are shared with other consumers depends on how the component wraps the
 * providers. A null presenter stops here with a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingPresenterFactory implements Factory<SettingContract.Presenter> {
  private final SettingModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public SettingModule_ProvideSettingPresenterFactory(
      SettingModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SettingContract.Presenter get() {
    // Left-to-right argument evaluation means the remote provider runs before the local one. A
    // failure in either provider propagates out before the module is called.
    return Preconditions.checkNotNull(
        module.provideSettingPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wires the module and both repository providers, equivalent to the
   * constructor.
   */
  public static Factory<SettingContract.Presenter> create(
      SettingModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new SettingModule_ProvideSettingPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

/*
 * Hands Dagger a LocalRepository by delegating every get() to
 * SettingModule.provideLocalRepository, which gets its context from the view's attachView().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final SettingModule module;

  public SettingModule_ProvideLocalRepositoryFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // A null from the module becomes a NullPointerException instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(SettingModule module) {
    return new SettingModule_ProvideLocalRepositoryFactory(module);
  }
}

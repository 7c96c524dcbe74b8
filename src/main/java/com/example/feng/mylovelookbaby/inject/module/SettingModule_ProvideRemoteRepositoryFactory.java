/*
 * Hands Dagger a RemoteRepository by delegating every get() to
 * SettingModule.provideRemoteRepository, which returns RemoteRepositoryImpl.getInstance().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final SettingModule module;

  public SettingModule_ProvideRemoteRepositoryFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(SettingModule module) {
    return new SettingModule_ProvideRemoteRepositoryFactory(module);
  }
}

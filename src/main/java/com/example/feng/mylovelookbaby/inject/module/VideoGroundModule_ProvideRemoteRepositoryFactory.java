/*
 * Supplies a RemoteRepository to the injector through Dagger's Factory interface by delegating to
 * VideoGroundModule.provideRemoteRepository on the stored module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoGroundModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final VideoGroundModule module;

  public VideoGroundModule_ProvideRemoteRepositoryFactory(VideoGroundModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {  
    // Nothing is cached, so every get() calls the module again. A null return throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(VideoGroundModule module) {  
    return new VideoGroundModule_ProvideRemoteRepositoryFactory(module);
  }
}

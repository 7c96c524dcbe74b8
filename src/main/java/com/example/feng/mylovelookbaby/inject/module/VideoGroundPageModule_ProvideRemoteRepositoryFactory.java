/*
 * Supplies a RemoteRepository to the injector through Dagger's Factory interface by delegating to
 * VideoGroundPageModule.provideRemoteRepository on the stored module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoGroundPageModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final VideoGroundPageModule module;

  public VideoGroundPageModule_ProvideRemoteRepositoryFactory(VideoGroundPageModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {  
    // Nothing is cached, so each get() calls the module again. A null return throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(VideoGroundPageModule module) {  
    return new VideoGroundPageModule_ProvideRemoteRepositoryFactory(module);
  }
}

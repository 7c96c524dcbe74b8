/*
 * Supplies a VideoGroundAdapter to the injector by calling
 * VideoGroundModule.provideVideoGroundAdapter on the module passed at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoGroundModule_ProvideVideoGroundAdapterFactory implements Factory<VideoGroundAdapter> {
  private final VideoGroundModule module;

  public VideoGroundModule_ProvideVideoGroundAdapterFactory(VideoGroundModule module) {
    this.module = module;
  }

  @Override
  public VideoGroundAdapter get() {  
    // Each get() builds through the module again, because this class keeps no instance. A null
    // adapter throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideVideoGroundAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoGroundAdapter> create(VideoGroundModule module) {  
    return new VideoGroundModule_ProvideVideoGroundAdapterFactory(module);
  }
}

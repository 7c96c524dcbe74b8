/*
 * Injects VideoGroundFragment using VideoGroundModule; PerFragment-scoped bindings are created
 * once per instance, as DaggerVideoGroundComponent shows.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundFragment;

import dagger.Component;

@PerFragment
@Component(modules = VideoGroundModule.class)
public interface VideoGroundComponent {
    void inject(VideoGroundFragment fragment);
}

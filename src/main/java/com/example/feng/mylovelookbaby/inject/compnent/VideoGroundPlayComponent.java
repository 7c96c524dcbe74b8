/*
 * Injects VideoGroundPlayActivity using VideoGroundPlayModule; PerActivity-scoped bindings are
 * cached once per instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPlayActivity;

import dagger.Component;

@PerActivity
@Component(modules = VideoGroundPlayModule.class)
public interface VideoGroundPlayComponent {
    void inject(VideoGroundPlayActivity activity);
}

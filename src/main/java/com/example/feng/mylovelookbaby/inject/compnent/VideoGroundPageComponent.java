/*
 * Injects VideoGroundPageFragment from VideoGroundPageModule; bindings scoped PerFragment are kept
 * once for each instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundPageModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPageFragment;

import dagger.Component;

@PerFragment
@Component(modules = VideoGroundPageModule.class)
public interface VideoGroundPageComponent {
    void inject(VideoGroundPageFragment fragment);
}

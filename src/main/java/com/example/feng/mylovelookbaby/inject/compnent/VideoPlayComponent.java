/*
 * Injects VideoPlayActivity from VideoPlayModule; bindings scoped PerActivity are built once for
 * each instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoPlayModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;

import dagger.Component;

@PerActivity
@Component(modules = VideoPlayModule.class)
public interface VideoPlayComponent {
    void inject(VideoPlayActivity activity);
}

/*
 * Injects PlayControlFragment using PlayControlModule; bindings scoped PerFragment there are built
 * once for each component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayControlModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayControlFragment;

import dagger.Component;

@PerFragment
@Component(modules = PlayControlModule.class)
public interface PlayControlComponent {
    void inject(PlayControlFragment fragment);
}

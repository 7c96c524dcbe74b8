/*
 * Injects PlayTimeSetlActivity using PlayTimeSetModule; bindings marked PerActivity are cached
 * once for each instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeSetlActivity;

import dagger.Component;

@PerActivity
@Component(modules = PlayTimeSetModule.class)
public interface PlayTimeSetComponent {
    void inject(PlayTimeSetlActivity activity);
}

/*
 * Injects PlayTimeControlActivity from PlayTimeControlModule; PerActivity-scoped bindings are
 * created once per instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeControlActivity;

import dagger.Component;

@PerActivity
@Component(modules = PlayTimeControlModule.class)
public interface PlayTimeControlComponent {
    void inject(PlayTimeControlActivity activity);
}

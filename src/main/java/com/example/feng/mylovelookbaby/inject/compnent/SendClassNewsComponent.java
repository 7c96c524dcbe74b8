/*
 * Injects SendClassNewsActivity using SendClassNewsModule; bindings scoped PerActivity are created
 * once for each instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;

import dagger.Component;

@PerActivity
@Component(modules = SendClassNewsModule.class)
public interface SendClassNewsComponent {
    void inject(SendClassNewsActivity activity);
}

/*
 * Injects SchoolNewsFragment from SchoolNewsModule; PerFragment-scoped bindings in it are built
 * once per component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SchoolNewsFragment;

import dagger.Component;

@PerFragment
@Component(modules = SchoolNewsModule.class)
public interface SchoolNewsComponent {
    void inject(SchoolNewsFragment fragment);
}

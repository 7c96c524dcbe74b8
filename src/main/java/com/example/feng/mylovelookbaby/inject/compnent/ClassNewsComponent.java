/*
 * Declares the per-fragment component whose inject call fills a ClassNewsFragment's injected
 * fields from ClassNewsModule bindings.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.ClassNewsFragment;

import dagger.Component;

@PerFragment
@Component(modules = ClassNewsModule.class)
public interface ClassNewsComponent {
    void inject(ClassNewsFragment fragment);
}

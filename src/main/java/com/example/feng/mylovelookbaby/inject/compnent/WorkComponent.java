/*
 * Injects WorkFragment using WorkModule; PerFragment-scoped bindings are created once per instance
 * of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.WorkModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.WorkFragment;

import dagger.Component;

@PerFragment
@Component(modules = WorkModule.class)
public interface WorkComponent {
    void inject(WorkFragment fragment);
}

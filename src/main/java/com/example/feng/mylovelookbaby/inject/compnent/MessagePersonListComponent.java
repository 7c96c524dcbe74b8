/*
 * Injects MessagePersonListActivity using MessagePersonListModule; bindings scoped PerActivity are
 * created once per instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessagePersonListActivity;

import dagger.Component;

@PerActivity
@Component(modules = MessagePersonListModule.class)
public interface MessagePersonListComponent {
    void inject(MessagePersonListActivity activity);
}

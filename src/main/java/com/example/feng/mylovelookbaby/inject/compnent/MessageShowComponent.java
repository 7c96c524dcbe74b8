/*
 * Injects MessageShowActivity using MessageShowModule; bindings scoped PerActivity are created
 * once per component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageShowModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageShowActivity;

import dagger.Component;

@PerActivity
@Component(modules = MessageShowModule.class)
public interface MessageShowComponent {
    void inject(MessageShowActivity activity);
}

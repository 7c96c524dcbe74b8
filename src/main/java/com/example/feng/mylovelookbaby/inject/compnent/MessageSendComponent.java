/*
 * Injects MessageSendActivity from MessageSendModule; PerActivity-scoped bindings are made once
 * for each component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageSendModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendActivity;

import dagger.Component;

@PerActivity
@Component(modules = MessageSendModule.class)
public interface MessageSendComponent {
    void inject(MessageSendActivity activity);
}

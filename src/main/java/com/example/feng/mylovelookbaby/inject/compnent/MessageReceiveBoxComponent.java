/*
 * Injects MessageReceiveBoxFragment from MessageReceiveBoxModule; bindings scoped PerFragment in
 * that module are built once for each component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageReceiveBoxFragment;

import dagger.Component;

@PerFragment
@Component(modules = MessageReceiveBoxModule.class)
public interface MessageReceiveBoxComponent {
    void inject(MessageReceiveBoxFragment fragment);
}

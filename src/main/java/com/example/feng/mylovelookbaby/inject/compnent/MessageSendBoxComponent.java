/*
 * Injects MessageSendBoxFragment using MessageSendBoxModule; PerFragment-scoped bindings are
 * cached once per instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendBoxFragment;

import dagger.Component;

@PerFragment
@Component(modules = MessageSendBoxModule.class)
public interface MessageSendBoxComponent {
    void inject(MessageSendBoxFragment fragment);
}

/*
 * Injects NoticeActivity from NoticeModule; PerActivity-scoped bindings are cached once for each
 * instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.NoticeModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity;

import dagger.Component;

@PerActivity
@Component(modules = NoticeModule.class)
public interface NoticeComponent {
    void inject(NoticeActivity activity);
}

/*
 * Injects HealthRecordActivity from HealthRecordModule; PerActivity-scoped bindings there are
 * created once per instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity;

import dagger.Component;

@PerActivity
@Component(modules = HealthRecordModule.class)
public interface HealthRecordComponent {
    void inject(HealthRecordActivity activity);
}

/*
 * Injects HealthRecordAddActivity using HealthRecordAddModule; bindings marked PerActivity are
 * kept once for each instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordAddActivity;

import dagger.Component;

@PerActivity
@Component(modules = HealthRecordAddModule.class)
public interface HealthRecordAddComponent {
    void inject(HealthRecordAddActivity activity);
}

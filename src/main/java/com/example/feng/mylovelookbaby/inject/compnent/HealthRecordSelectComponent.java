/*
 * Injects HealthRecordSelectActivity with bindings from HealthRecordSelectModule; those scoped
 * PerActivity are built at most once per component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordSelectActivity;

import dagger.Component;

@PerActivity
@Component(modules = HealthRecordSelectModule.class)
public interface HealthRecordSelectComponent {
    void inject(HealthRecordSelectActivity activity);
}

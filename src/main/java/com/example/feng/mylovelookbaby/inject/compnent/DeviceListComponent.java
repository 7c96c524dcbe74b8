/*
 * Injects DeviceListActivity from DeviceListlModule; PerActivity-scoped bindings in that module
 * are cached once per component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.DeviceListActivity;

import dagger.Component;

@PerActivity
@Component(modules = DeviceListlModule.class)
public interface DeviceListComponent {
    void inject(DeviceListActivity activity);
}

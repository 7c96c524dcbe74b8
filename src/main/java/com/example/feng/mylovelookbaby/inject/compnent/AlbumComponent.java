/*
 * Declares the per-activity component whose inject call fills an AlbumActivity's injected fields
 * from AlbumModule bindings.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AlbumModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;

import dagger.Component;

@PerActivity
@Component(modules = AlbumModule.class)
public interface AlbumComponent {
    void inject(AlbumActivity activity);
}

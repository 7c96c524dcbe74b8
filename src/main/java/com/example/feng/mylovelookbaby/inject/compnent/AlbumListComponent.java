/*
 * Declares the per-activity component whose inject call fills an AlbumListActivity's injected
 * fields from AlbumListModule bindings.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AlbumListModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;

import dagger.Component;

@PerActivity
@Component(modules = AlbumListModule.class)
public interface AlbumListComponent {
    void inject(AlbumListActivity activity);
}

/*
 * Declares the per-activity component whose inject call fills an AddAlbumActivity's injected
 * fields from AddAlbumModule bindings.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddAlbumModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;

import dagger.Component;

@PerActivity
@Component(modules = AddAlbumModule.class)
public interface AddAlbumComponent {
    void inject(AddAlbumActivity activity);
}

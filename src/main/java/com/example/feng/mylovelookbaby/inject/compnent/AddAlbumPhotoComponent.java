/*
 * Declares the per-activity component whose inject call fills an AddAlbumPhotoActivity's injected
 * fields from AddAlbumPhotoModule bindings.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;

import dagger.Component;

@PerActivity
@Component(modules = AddAlbumPhotoModule.class)
public interface AddAlbumPhotoComponent {
    void inject(AddAlbumPhotoActivity activity);
}

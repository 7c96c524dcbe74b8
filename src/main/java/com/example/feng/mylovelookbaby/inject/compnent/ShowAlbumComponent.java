/*
 * Injects ShowAlbumActivity using ShowAlbumModule; bindings scoped PerActivity are created once
 * for each instance of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;

import dagger.Component;

@PerActivity
@Component(modules = ShowAlbumModule.class)
public interface ShowAlbumComponent {
    void inject(ShowAlbumActivity activity);
}

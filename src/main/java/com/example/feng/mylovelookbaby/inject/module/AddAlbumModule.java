/*
 * Supplies one AddAlbumPresenter built around the AddAlbumActivity given to the constructor, kept
 * once per PerActivity-scoped component.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;

import dagger.Module;
import dagger.Provides;

/**
 * 新建相册页面的依赖
 */
@Module
public class AddAlbumModule {

    private AddAlbumActivity activity;

    @PerActivity
    public AddAlbumModule(AddAlbumActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public AddAlbumPresenter provideAddAlbumPresenter() {
        // The presenter receives whatever activity the module was built with, so the module must
        // be created with the activity being injected.
        return new AddAlbumPresenter(activity);
    }
}

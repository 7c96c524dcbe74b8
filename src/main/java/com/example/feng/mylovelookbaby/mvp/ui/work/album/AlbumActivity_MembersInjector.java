/*
 * Fills the three @Inject fields of AlbumActivity from Dagger providers. It can set all of them at
 * once through injectMembers or one at a time through the static inject methods. Each field takes
 * the value its provider's get() returns at the moment injection runs.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumActivity_MembersInjector implements MembersInjector<AlbumActivity> {
    private final Provider<AlbumAdapter> adapterProvider;
    private final Provider<AlbumPresenter> presenterProvider;
    private final Provider<FRefreshManager> fRefreshManagerProvider;

    /**
     * Only stores the providers; no value is fetched until an inject call runs.
     */
    public AlbumActivity_MembersInjector(Provider<AlbumAdapter> adapterProvider, Provider<AlbumPresenter> presenterProvider, Provider<FRefreshManager> fRefreshManagerProvider) {
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
        this.fRefreshManagerProvider = fRefreshManagerProvider;
    }

    public static MembersInjector<AlbumActivity> create(Provider<AlbumAdapter> adapterProvider, Provider<AlbumPresenter> presenterProvider, Provider<FRefreshManager> fRefreshManagerProvider) {
        return new AlbumActivity_MembersInjector(adapterProvider, presenterProvider, fRefreshManagerProvider);
    }

    /**
     * A null activity is rejected with NullPointerException before any field is touched. Otherwise
     * the adapter, presenter and refresh manager are set in that order, one get() each.
     */
    @Override
    public void injectMembers(AlbumActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.adapter = this.adapterProvider.get();
            instance.presenter = this.presenterProvider.get();
            instance.fRefreshManager = this.fRefreshManagerProvider.get();
        }
    }

    /**
     * Sets only the adapter field and does no null check, so a null instance fails on the
     * assignment.
     */
    public static void injectAdapter(AlbumActivity instance, Provider<AlbumAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }

    public static void injectPresenter(AlbumActivity instance, Provider<AlbumPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectFRefreshManager(AlbumActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
        instance.fRefreshManager = fRefreshManagerProvider.get();
    }
}

/*
 * Sets the presenter, adapter and refresh manager of AlbumListActivity from Dagger providers. It
 * can set all three through injectMembers or one at a time through the static methods. A value is
 * taken from a provider only when an inject call runs, not when this object is built.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumListActivity_MembersInjector implements MembersInjector<AlbumListActivity> {
    private final Provider<AlbumListAdapter> adapterProvider;
    private final Provider<AlbumListPresenter> presenterProvider;
    private final Provider<FRefreshManager> fRefreshManagerProvider;

    /**
     * Stores the three providers as given; none of them is checked for null here.
     */
    public AlbumListActivity_MembersInjector(Provider<AlbumListAdapter> adapterProvider, Provider<AlbumListPresenter> presenterProvider, Provider<FRefreshManager> fRefreshManagerProvider) {
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
        this.fRefreshManagerProvider = fRefreshManagerProvider;
    }

    public static MembersInjector<AlbumListActivity> create(Provider<AlbumListAdapter> adapterProvider, Provider<AlbumListPresenter> presenterProvider, Provider<FRefreshManager> fRefreshManagerProvider) {
        return new AlbumListActivity_MembersInjector(adapterProvider, presenterProvider, fRefreshManagerProvider);
    }

    /**
     * Throws NullPointerException for a null activity. Otherwise it assigns the adapter, presenter
     * and refresh manager in that order, from one get() each.
     */
    @Override
    public void injectMembers(AlbumListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.adapter = this.adapterProvider.get();
            instance.presenter = this.presenterProvider.get();
            instance.fRefreshManager = this.fRefreshManagerProvider.get();
        }
    }

    /**
     * Single-field form with no null check, so a null instance fails on the assignment itself.
     */
    public static void injectAdapter(AlbumListActivity instance, Provider<AlbumListAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }

    public static void injectPresenter(AlbumListActivity instance, Provider<AlbumListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectFRefreshManager(AlbumListActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
        instance.fRefreshManager = fRefreshManagerProvider.get();
    }
}

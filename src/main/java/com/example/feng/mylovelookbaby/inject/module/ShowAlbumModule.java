/*
 * Supplies the album photo page, through Dagger, with one presenter, one adapter and one refresh
 * manager per activity component. Every provider reuses the activity and refresh layout given to
 * the constructor. The presenter and adapter are both built on that activity. The refresh manager
 * joins the adapter to the layout as a three-column grid, and each pull-down calls getData on the
 * same scoped presenter, so the page reloads the album through it.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;
import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

/**
 * 相册照片页面的依赖，三列网格，下拉重新获取该相册
 */
@Module
public class ShowAlbumModule {

    /**
     * Set once by the constructor and shared by the presenter and adapter providers.
     */
    private ShowAlbumActivity activity;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public ShowAlbumModule(ShowAlbumActivity activity, FRefreshLayout fRefreshLayout) {
        this.activity = activity;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public ShowAlbumPresenter provideShowAlbumPresenter() {
        return new ShowAlbumPresenter(activity);
    }

    @PerActivity
    @Provides
    public ShowAlbumAdapter provideShowAlbumAdapter() {
        return new ShowAlbumAdapter(activity);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final ShowAlbumPresenter presenter, ShowAlbumAdapter adapter) {
        // Built on the application context rather than the activity, with one unit of spacing
        // between cells and the empty view turned off.
        return new FRefreshManager(Fapp.application, adapter, fRefreshLayout)
                .setLayoutManager(new MyGridLayoutManager(Fapp.application, 3))
                .spaceDecoration(1)
                .setIsShowEmptyEnable(false)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The presenter parameter is final so the anonymous listener can capture
                        // it.
                        presenter.getData();
                    }
                }).build();
    }
}

/*
 * Provides the presenter, adapter and refresh manager for AlbumActivity. The refresh manager lays
 * the list out as a grid with spacing and wires refresh to getData(true), and load-more to
 * showLoadMoreLoding followed by getData(false). Unlike the album list module, the refresh manager
 * and its grid layout manager are built with Fapp.application rather than the activity. All three
 * providers are PerActivity-scoped, so one instance of each is shared within a component.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

/**
 * 相册页面的依赖，两列网格，下拉刷新和上拉加载更多
 */
@Module
public class AlbumModule {

    private AlbumActivity activity;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public AlbumModule(AlbumActivity activity, FRefreshLayout fRefreshLayout) {
        this.activity = activity;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public AlbumPresenter provideAlbumPresenter() {
        return new AlbumPresenter(activity);
    }

    @PerActivity
    @Provides
    public AlbumAdapter provideAlbumAdapter() {
        return new AlbumAdapter(activity);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final AlbumPresenter presenter, final AlbumAdapter adapter) {
        // Reads the static Fapp.application when the manager is first requested, so that field
        // must already be set by then.
        return new FRefreshManager(Fapp.application, adapter, fRefreshLayout)
                .setLayoutManager(new MyGridLayoutManager(Fapp.application, 2))
                .spaceDecoration(2)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // true marks a full refresh; the load-more path below passes false.
                        presenter.getData(true);
                    }
                }).setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The loading state is shown first so it is visible for the whole
                        // getData(false) request.
                        adapter.showLoadMoreLoding();
                        presenter.getData(false);
                    }
                }).build();
    }
}

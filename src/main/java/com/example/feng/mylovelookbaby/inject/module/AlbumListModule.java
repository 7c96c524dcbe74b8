/*
 * Provides a presenter, an adapter and a refresh manager for AlbumListActivity, all built around
 * the activity and refresh layout given to the constructor. The refresh manager ties the other two
 * together: a pull to refresh calls getData(true) on the presenter, while load-more calls the
 * adapter's showLoadMoreLoding and then getData(false). Each provider is PerActivity-scoped, so
 * the component hands out one instance of each.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;
import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

/**
 * 相册列表页面的依赖，下拉刷新和上拉加载更多
 */
@Module
public class AlbumListModule {

    private AlbumListActivity activity;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public AlbumListModule(AlbumListActivity activity, FRefreshLayout fRefreshLayout) {
        this.activity = activity;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public AlbumListPresenter provideAlbumListPresenter() {
        return new AlbumListPresenter(activity);
    }

    @PerActivity
    @Provides
    public AlbumListAdapter provideAlbumListAdapter() {
        return new AlbumListAdapter(activity);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final AlbumListPresenter presenter, final AlbumListAdapter adapter) {
        return new FRefreshManager(activity, adapter, fRefreshLayout)
                .dividerDecoration(activity.getResources().getColor(R.color.bg), 1F, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Passing true here and false for load-more lets the presenter tell a
                        // fresh reload apart from fetching the next page.
                        presenter.getData(true);
                    }
                }).setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The loading state is set before the request starts, so it is already
                        // visible while getData(false) runs.
                        adapter.showLoadMoreLoding();
                        presenter.getData(false);
                    }
                }).build();
    }
}

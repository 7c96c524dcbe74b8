/*
 * Holds the two callback interfaces the list uses: one for pull-to-refresh and one for loading the
 * next page.
 */
package com.example.frecyclerviewlibrary.contract;

/**
 * 刷新、加载更多的回调
 */
public class OnBaseListener {

    /**
     * 下拉刷新
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 上拉加载更多
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}

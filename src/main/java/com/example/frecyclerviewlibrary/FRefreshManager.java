/*
 * Wires a BaseAdapter into an FRefreshLayout. The setters only record choices and return this;
 * build applies them to the inner RecyclerView and SwipeRefreshLayout, so build must come after
 * the setters and can be called again to re-apply them. A pull-to-refresh is forwarded to the
 * refresh listener. Scrolling down at the bottom asks for one more page through loadMore. An
 * adapter data observer switches between the list and the empty view after changes.
 */
package com.example.frecyclerviewlibrary;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.decoration.DividerDecoration;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyLinearLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

/**
 * 把适配器、布局管理器、分割线、下拉刷新和加载更多装到FRefreshLayout上。
 * 用法：new FRefreshManager(context, adapter, layout).setXxx(...).build();
 */
public class FRefreshManager {

    private Context context;
    private BaseAdapter<?> adapter;
    private FRefreshLayout fRefreshLayout;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private OnBaseListener.OnRefreshListener onRefreshListener;
    private OnBaseListener.OnLoadMoreListener onLoadMoreListener;
    private boolean isShowEmptyEnable = true;  //数据为空时是否显示空页面
    /**
     * True while a load-more runnable is posted and has not yet run, so repeated scroll events at
     * the bottom queue at most one call.
     */
    private boolean isLoadMorePosted = false;
    /**
     * Kept so a later build can unregister the observer it registered before, instead of stacking
     * a second one.
     */
    private RecyclerView.AdapterDataObserver dataObserver;

    public FRefreshManager(Context context, BaseAdapter<?> adapter, FRefreshLayout fRefreshLayout) {
        this.context = context;
        this.adapter = adapter;
        this.fRefreshLayout = fRefreshLayout;
    }

    public FRefreshManager setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * item间距（px）
     */
    public FRefreshManager spaceDecoration(int space) {
        this.itemDecoration = new SpaceDecoration(space);
        return this;
    }

    /**
     * 分割线（px）
     */
    public FRefreshManager dividerDecoration(int color, float height, int paddingLeft, int paddingRight) {
        // height is cast down to whole pixels, so 1.8f becomes 1.
        this.itemDecoration = new DividerDecoration(color, (int) height, paddingLeft, paddingRight);
        return this;
    }

    public FRefreshManager setOnRefreshListener(OnBaseListener.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        return this;
    }

    public FRefreshManager setOnLoadMoreListener(OnBaseListener.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        return this;
    }

    public FRefreshManager setIsShowEmptyEnable(boolean isShowEmptyEnable) {
        this.isShowEmptyEnable = isShowEmptyEnable;
        return this;
    }

    public FRefreshManager build() {
        final RecyclerView recyclerView = fRefreshLayout.getRecyclerview();
        if (layoutManager == null) {
            // Defaults to a vertical linear list when no layout manager was set.
            layoutManager = new MyLinearLayoutManager(context);
        }
        recyclerView.setLayoutManager(layoutManager);
        //同一个布局重复build时，先去掉上次装的分割线和滑动监听
        while (recyclerView.getItemDecorationCount() > 0) {
            // Removes every decoration on the RecyclerView, including any not added by this
            // manager.
            recyclerView.removeItemDecorationAt(0);
        }
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        // This also drops scroll listeners that were added elsewhere.
        recyclerView.clearOnScrollListeners();
        // The load-more listener goes to the adapter before setAdapter, so the first layout
        // already counts the load-more row.
        adapter.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setAdapter(adapter);

        //下拉刷新
        SwipeRefreshLayout swipeRefreshLayout = fRefreshLayout.getSwipeRefreshLayout();
        // With no refresh listener the pull gesture is disabled entirely.
        swipeRefreshLayout.setEnabled(onRefreshListener != null);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });

        //滑到底部时加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that reaches the end of the list triggers this; calls
                // with dy of 0 are ignored.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore(recyclerView);
                }
            }
        });

        //根据数据切换列表和空页面
        if (dataObserver != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Every BaseAdapter change method calls notifyDataSetChanged and so lands here,
                // which keeps the empty view in step.
                checkEmpty();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                checkEmpty();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                checkEmpty();
            }
        };
        adapter.registerAdapterDataObserver(dataObserver);
        return this;
    }

    private void loadMore(RecyclerView recyclerView) {
        // Nothing is loaded while a pull refresh runs, while a call is already queued, or while
        // the adapter has no data or a state other than NONE.
        if (onLoadMoreListener == null || isLoadMorePosted || !adapter.canLoadMore()
                || fRefreshLayout.getSwipeRefreshLayout().isRefreshing()) {
            return;
        }
        //滑动回调里不能改动列表，放到下一帧执行
        isLoadMorePosted = true;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                isLoadMorePosted = false;
                // canLoadMore is checked again because the state may have changed between the
                // scroll event and this frame.
                if (adapter.canLoadMore()) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    private void checkEmpty() {
        // getItemCount also counts headers and footers, so a list with only a header shows the
        // list, not the empty view.
        if (adapter.getItemCount() > 0 || !isShowEmptyEnable) {
            fRefreshLayout.showContentView();
        } else {
            fRefreshLayout.showEmptyView();
        }
    }

    /**
     * 结束刷新
     */
    public void refreshComplete() {
        // Only stops the spinners; the load-more state is left to the adapter's showLoadMore
        // methods.
        fRefreshLayout.refreshComplete();
    }
}

/*
 * Builds its own view tree in code. A SwipeRefreshLayout fills the frame and holds a FrameLayout
 * in which the RecyclerView and an empty-state text are stacked. A centered ProgressBar sits on
 * top, outside the refresh layout. The show methods switch visibility among these three,
 * FRefreshManager picks list or empty view after each data change, and refreshComplete stops both
 * the pull spinner and the center progress.
 */
package com.example.frecyclerviewlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新列表：SwipeRefreshLayout + RecyclerView，另有加载中和空数据两个提示。
 * 空数据提示和列表放在同一个刷新控件里，空页面也能下拉刷新。
 */
public class FRefreshLayout extends FrameLayout {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerview;
    private TextView emptyView;
    private ProgressBar progressView;

    public FRefreshLayout(Context context) {
        this(context, null);
    }

    public FRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so a layout inflated from XML also builds the tree; attrs are
     * passed on, but no custom attributes are read.
     */
    public FRefreshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FF9800"), Color.parseColor("#03A9F4"));
        addView(swipeRefreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout contentLayout = new FrameLayout(context);
        // SwipeRefreshLayout drives a single child view, so the list and the empty text share this
        // FrameLayout.
        swipeRefreshLayout.addView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        recyclerview = new RecyclerView(context);
        contentLayout.addView(recyclerview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        contentLayout.addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //列表没到顶部时不触发下拉刷新
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // The refresh layout's child is the FrameLayout, not the list, so its default
                // check cannot see the list's scroll. Here an invisible list counts as being at
                // the top, so the empty view can always be pulled.
                return recyclerview.getVisibility() == VISIBLE && recyclerview.canScrollVertically(-1);
            }
        });

        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        // Added last, so it draws over the list and the empty text.
        addView(progressView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public RecyclerView getRecyclerview() {
        return recyclerview;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * 结束刷新，隐藏加载中
     */
    public void refreshComplete() {
        swipeRefreshLayout.setRefreshing(false);
        progressView.setVisibility(GONE);
    }

    /**
     * 首次加载时显示加载中
     */
    public void showProgressView() {
        emptyView.setVisibility(GONE);
        // The list stays visible under the progress, so any rows already there remain shown.
        recyclerview.setVisibility(VISIBLE);
        progressView.setVisibility(VISIBLE);
    }

    /**
     * 显示空数据提示，隐藏列表
     */
    public void showEmptyView() {
        progressView.setVisibility(GONE);
        // INVISIBLE keeps the list laid out, while the scroll-up check treats it as not
        // scrollable.
        recyclerview.setVisibility(INVISIBLE);
        emptyView.setVisibility(VISIBLE);
    }

    /**
     * 显示列表
     */
    public void showContentView() {
        progressView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        recyclerview.setVisibility(VISIBLE);
    }
}

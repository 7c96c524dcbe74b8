/*
 * Staggered grid layout manager that only passes the span count and orientation on to its
 * superclass.
 */
package com.example.frecyclerviewlibrary.manager;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流布局管理器
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}

/*
 * Grid layout manager whose vertical scrolling can be switched off at run time with
 * setScrollEnabled.
 */
package com.example.frecyclerviewlibrary.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局管理器，可以关闭竖直方向的滑动（嵌套在ScrollView里时使用）
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Returns false while disabled; a horizontal grid returns false either way, since super
        // does.
        return isScrollEnabled && super.canScrollVertically();
    }
}

/*
 * Adds the same pixel gap on all four sides of every row. Two neighbouring rows therefore end up
 * two spaces apart, while the list edges get one space.
 */
package com.example.frecyclerviewlibrary.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * item四周留出相同的间距（单位px）
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}

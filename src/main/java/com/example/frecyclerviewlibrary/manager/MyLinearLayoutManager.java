/*
 * Plain linear layout manager with the default vertical orientation; FRefreshManager uses it when
 * no manager is set.
 */
package com.example.frecyclerviewlibrary.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 竖直方向的线性布局管理器
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}

/*
 * Base holder for BaseAdapter rows. A subclass passes either a ready view or a layout id, which is
 * inflated with the parent's context without being attached. BaseAdapter then calls setData with
 * each row's data and data index.
 */
package com.example.frecyclerviewlibrary;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewHolder基类，子类在构造里传入item布局，在setData里绑定数据
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * @param data     数据
     * @param position 数据下标（不含头部）
     */
    public abstract void setData(T data, int position);

    protected Context getContext() {
        return itemView.getContext();
    }
}

/*
 * Groups three single-method callbacks that a dialog can use for cancel, for confirm and for
 * picking an item by its position.
 */
package com.example.feng.mylovelookbaby.support.other;

/**
 * 弹窗的点击事件
 */
public interface OnDialogSelectListener {

    /**
     * 取消
     */
    interface OnDissmissListener {
        void onDissmissListener();
    }

    /**
     * 确定
     */
    interface OnSubmitListener {
        void onSubmitListener();
    }

    /**
     * 选择某一项
     */
    interface OnSelectListener {
        void onSelectListener(int position);
    }
}

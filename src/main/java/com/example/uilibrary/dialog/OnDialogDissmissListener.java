package com.example.uilibrary.dialog;

/**
 * 弹窗关闭
 */
public interface OnDialogDissmissListener {
    void onDissmissListener();
}

package com.example.uilibrary.dialog;

/**
 * 弹窗按钮点击
 */
public interface PromptButtonListener {
    void onClick(PromptButton button);
}

package com.example.uilibrary.dialog;

import android.graphics.Color;

/**
 * 弹窗按钮：文字、颜色、字号（sp）、按下时的背景色
 */
public class PromptButton {

    private String text;
    private PromptButtonListener listener;
    private int textColor = Color.parseColor("#333333");
    private float textSize = 15;
    private int focusBacColor = Color.parseColor("#EEEEEE");

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public PromptButtonListener getListener() {
        return listener;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getFocusBacColor() {
        return focusBacColor;
    }

    public void setFocusBacColor(int focusBacColor) {
        this.focusBacColor = focusBacColor;
    }
}

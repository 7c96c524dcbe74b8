/*
 * Toggles a clear button's visibility from the text length after every edit; the other two
 * callbacks do nothing.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * 输入框监听：有内容时显示清除按钮，没有内容时隐藏
 */
public class MyTextWatcher implements TextWatcher {
    private ImageView cleanBtn;//清除按钮

    public MyTextWatcher(ImageView cleanBtn) {
        this.cleanBtn = cleanBtn;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button starts in the state its layout gives it and changes only when the text first
        // changes.
        cleanBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Caps an editable's length and, after each edit that stays within the limit, writes the current
 * and maximum counts into a separate TextView.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.example.uilibrary.utils.LogUtil;

/**
 * 输入框字数监听：超过最大字数时截掉多出的部分，并显示 当前字数/最大字数
 */
public class MyTextNumberWatcher implements TextWatcher {
    private TextView numberTv;//显示字数
    private int maxNumber;//最大字数

    public MyTextNumberWatcher(TextView numberTv, int maxNumber) {
        this.numberTv = numberTv;
        this.maxNumber = maxNumber;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            if (s.length() > maxNumber) {
                //截掉超出的字，会再次回调afterTextChanged
                s.delete(maxNumber, s.length());
                // With a limit of 10 and 12 characters pasted, characters 10 and 11 are removed.
                // The nested callback then sees 10 and shows "10/10", so this pass returns without
                // touching the counter.
                return;
            }
            // Until the first edit, the counter keeps whatever text the layout gave it.
            numberTv.setText(s.length() + "/" + maxNumber);
        } catch (Exception e) {
            LogUtil.e("MyTextNumberWatcher.java", "afterTextChanged(行数：41)-->>[s]" + e);
        }
    }
}

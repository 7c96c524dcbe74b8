/*
 * Null-tolerant emptiness checks for strings, views, collections and arrays, plus text getters
 * that turn null into an empty string so callers never receive null.
 */
package com.example.uilibrary.utils;

import android.widget.TextView;

import java.util.Collection;

/**
 * 常用判空、取文字
 */
public class MyCommonUtil {

    /**
     * 空的JSON对象"{}"也算空（什么都没选时拼出的选择列表）
     */
    public static boolean isEmpty(String str) {
        // Short-circuit order keeps null from being dereferenced; a blank string such as " " is
        // not empty here.
        return str == null || str.length() == 0 || "{}".equals(str);
    }

    /**
     * 输入框只有空格也算空
     */
    public static boolean isEmpty(TextView textView) {
        // Trimming makes "   " empty, while getTextString below returns it untrimmed.
        return textView == null || textView.getText() == null || textView.getText().toString().trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * null返回""
     */
    public static String getTextString(String str) {
        return str == null ? "" : str;
    }

    public static String getTextString(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString();
    }
}

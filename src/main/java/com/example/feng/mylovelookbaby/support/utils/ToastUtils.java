/*
 * Shows toasts through the application context from Fapp.getContext(). Only showShort(String)
 * keeps one cached Toast and changes its text, so a new message replaces the one on screen instead
 * of queuing; the int overloads take a string resource id and, like showLong, build a fresh Toast
 * each time.
 */
package com.example.feng.mylovelookbaby.support.utils;

import android.content.Context;
import android.widget.Toast;

import com.example.feng.mylovelookbaby.Fapp;

public class ToastUtils {

    /**
     * Created on the first showShort(String) call and reused by every later one.
     */
    private static Toast toast;

    private ToastUtils() {
    }

    private static void show(Context context, int text, int time) {
        Toast.makeText(context, text, time).show();
    }

    private static void show(Context context, String text, int time) {
        Toast.makeText(context, text, time).show();
    }

    public static void showShort(int text) {
        Toast.makeText(Fapp.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String text) {
        if (toast == null) {
            toast = Toast.makeText(Fapp.getContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }

        toast.show();
    }

    public static void showLong(int text) {
        Toast.makeText(Fapp.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showLong(String text) {
        Toast.makeText(Fapp.getContext(), text, Toast.LENGTH_LONG).show();
    }
}

/*
 * Shows short toasts through one static Toast, cancelling the previous one so only the newest
 * stays.
 */
package com.example.uilibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司，连续显示时只保留最后一条
 */
public class ToastUtil {

    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the static field from holding an activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}

/*
 * Converts dp to pixels using the display density.
 */
package com.example.frecyclerviewlibrary.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DensityUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values: 18dp at density 2.75 is 49.5, so the
        // result is 50.
        return (int) (dpValue * scale + 0.5f);
    }
}

/*
 * Gates Log output by one process-wide minimum level, which setLogLevel changes for all later
 * calls.
 */
package com.example.uilibrary.utils;

import android.util.Log;

/**
 * 日志工具，级别与android.util.Log相同，低于logLevel的日志不输出
 */
public class LogUtil {

    private static int logLevel = Log.VERBOSE;

    /**
     * @param level 0或Log.VERBOSE输出全部；大于Log.ASSERT全部关闭
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void e(String tag, String msg) {
        // Log.ERROR is 6, so a level of Log.ASSERT (7) or higher silences e().
        if (Log.ERROR >= logLevel) {
            Log.e(tag, msg);
        }
    }
}

/*
 * Picks a cache directory path: the app's external cache when external storage is mounted and that
 * directory exists, otherwise the internal cache, or the external storage root when no context is
 * given.
 */
package com.example.uilibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件路径
 */
public class FileUtil {

    /**
     * 缓存目录：有SD卡用外部缓存目录，否则用内部缓存目录；context还没有时用SD卡根目录
     */
    public static String getDiskCacheDir(Context context) {
        if (context == null) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = context.getExternalCacheDir();
            if (dir != null) {
                return dir.getPath();
            }
        }
        return context.getCacheDir().getPath();
    }
}

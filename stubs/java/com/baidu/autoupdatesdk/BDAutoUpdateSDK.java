// Stand-in for the Baidu auto-update SDK (not served by any registry): only the members the app calls,
// written from the app's callers, not from the SDK's source.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class BDAutoUpdateSDK {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** 没有更新服务器可问：在主线程回调"没有新版本" */
    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        handler.post(() -> callback.onCheckUpdateCallback(null, null));
    }

    /** 没有更新服务器，也就没有安装包可下载：回调失败 */
    public static void cpUpdateDownload(Context context, AppUpdateInfo info, final CPUpdateDownloadCallback callback) {
        handler.post(() -> callback.onFail(new IllegalStateException("no update server"), "没有可下载的新版本"));
    }

    /** 打开系统安装界面安装这个 apk */
    public static void cpUpdateInstall(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
            // 7.0 起不允许 file:// 地址，装不了就不装
        }
    }
}

// Stand-in for the Baidu auto-update SDK (not served by any registry): only the members the app calls,
// written from the app's callers, not from the SDK's source.
package com.baidu.autoupdatesdk;

public interface CPUpdateDownloadCallback {
    void onStart();

    void onPercent(int percent, long rcvLen, long fileSize);

    void onDownloadComplete(String apkPath);

    void onFail(Throwable error, String content);

    void onStop();
}

// Stand-in for the Baidu auto-update SDK (not served by any registry): only the members the app calls,
// written from the app's callers, not from the SDK's source.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
    /** 两个参数都为 null 表示没有新版本 */
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}

// Stand-in for the Baidu auto-update SDK (not served by any registry): only the members the app calls,
// written from the app's callers, not from the SDK's source.
package com.baidu.autoupdatesdk;

/** 有新版本时的版本信息；这个替身从不报告新版本 */
public class AppUpdateInfo {
    private String appVersionName;

    public String getAppVersionName() {
        return appVersionName;
    }
}

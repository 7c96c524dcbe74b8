// Stand-in for the Baidu auto-update SDK (not served by any registry): only the members the app calls,
// written from the app's callers, not from the SDK's source.
package com.baidu.autoupdatesdk;

/** 已下载好、可直接安装的新版本；这个替身从不报告新版本 */
public class AppUpdateInfoForInstall {
    private String installPath;

    public String getInstallPath() {
        return installPath;
    }
}

/*
 * Handles the result of a Baidu auto-update check. A package that is already downloaded is
 * installed at once. An available version is offered in a confirm dialog, and confirming starts
 * the download. The no-update case shows a toast only when asked for. The inner download callback
 * toasts on start and on failure and installs the APK once the download completes, so one confirm
 * leads from check to install.
 */
package com.example.feng.mylovelookbaby.support.update;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.ToastUtil;

/**
 * 百度云检测更新的回调
 * 已下载好的新版本直接安装；有新版本时提示用户，确定后下载并安装
 */
public class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {
    private Activity activity;
    private boolean isShowNoUpdate;//没有新版本时是否提示(设置中手动检测更新)

    public MyCPCheckUpdateCallback(Activity activity) {
        // This constructor passes false, so nothing is shown when the app is already up to date.
        this(activity, false);
    }

    public MyCPCheckUpdateCallback(Activity activity, boolean isShowNoUpdate) {
        this.activity = activity;
        this.isShowNoUpdate = isShowNoUpdate;
    }

    @Override
    public void onCheckUpdateCallback(final AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
        // Any exception from the SDK or the dialog is logged and swallowed, so a failed check
        // never reaches the caller.
        try {
            // A downloaded package wins over update info: when an install path is present the
            // dialog is skipped. The branches are exclusive, so at most one of install, dialog or
            // toast happens per check.
            if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
                //新版本已经下载好了，直接安装
                BDAutoUpdateSDK.cpUpdateInstall(activity.getApplicationContext(), infoForInstall.getInstallPath());
            } else if (info != null) {
                new ShowDialogUtil(activity).showDialog("发现新版本" + info.getAppVersionName() + "，是否更新？", null, new OnDialogSelectListener.OnSubmitListener() {
                    @Override
                    public void onSubmitListener() {
                        // info is final so this listener can hand the same update info to the
                        // download.
                        BDAutoUpdateSDK.cpUpdateDownload(activity, info, new UpdateDownloadCallback());
                    }
                });
            } else if (isShowNoUpdate) {
                ToastUtil.showToast(activity, "已是最新版本");
            }
        } catch (Exception e) {
            LogUtil.e("MyCPCheckUpdateCallback.java", "onCheckUpdateCallback(行数：52)-->>[info, infoForInstall]" + e);
        }
    }

    /**
     * 下载新版本的回调，下载完成后安装
     */
    private class UpdateDownloadCallback implements CPUpdateDownloadCallback {

        @Override
        public void onStart() {
            ToastUtil.showToast(activity, "开始下载新版本");
        }

        /**
         * Progress is ignored; the only download feedback is the start and failure toasts.
         */
        @Override
        public void onPercent(int percent, long rcvLen, long fileSize) {
        }

        @Override
        public void onDownloadComplete(String apkPath) {
            // Install gets the application context, while the download and the toasts use the
            // activity itself.
            BDAutoUpdateSDK.cpUpdateInstall(activity.getApplicationContext(), apkPath);
        }

        @Override
        public void onFail(Throwable error, String content) {
            ToastUtil.showToast(activity, "下载失败：" + content);
        }

        @Override
        public void onStop() {
        }
    }
}

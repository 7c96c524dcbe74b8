/*
 * Requests runtime permissions for an activity and reports each permission separately through
 * OnPermissionCallback. Permissions already granted are reported at once inside request. The rest
 * go to a headless fragment, which asks the system in onCreate, sorts each denial into refused or
 * never-ask-again when the results arrive, and then removes itself. The shared instance holds the
 * activity only between with and request, so each request needs its own with call.
 */
package com.example.feng.mylovelookbaby.support.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.example.uilibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请(6.0及以上)
 * 用法：PermissionManager.instance().with(activity).request(callback, permissions...)
 * 已有的权限直接回调onRequestAllow，没有的通过一个不显示的Fragment申请，结果在Fragment中回调
 */
public class PermissionManager {
    private static final String TAG = "PermissionManager";
    private static final int REQUEST_CODE = 1024;
    /**
     * Being volatile, together with the double check below, makes the lazily built singleton
     * visible to all threads once it is created.
     */
    private static volatile PermissionManager instance;
    private Activity activity;

    public static PermissionManager instance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public PermissionManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 申请权限
     */
    public void request(OnPermissionCallback callback, String... permissions) {
        // If request runs without a preceding with, the null activity makes the first permission
        // check throw. The catch only logs it, so the callback receives nothing.
        try {
            List<String> needRequest = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    callback.onRequestAllow(permission);
                } else {
                    needRequest.add(permission);
                }
            }
            // When every permission is already granted, no fragment is created.
            if (needRequest.isEmpty()) {
                return;
            }
            PermissionFragment fragment = new PermissionFragment();
            // These fields are set before the commit because the fragment's onCreate reads them
            // once it is attached.
            fragment.permissions = needRequest.toArray(new String[needRequest.size()]);
            fragment.callback = callback;
            // The fragment is added by tag with no view, and commitAllowingStateLoss lets the
            // transaction go through even after the activity has saved its state.
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.e("PermissionManager.java", "request(行数：64)-->>[callback, permissions]" + e);
        } finally {
            // Cleared so the singleton keeps no reference to the activity after the call.
            activity = null;
        }
    }

    /**
     * 申请权限用的Fragment(没有界面)
     */
    public static class PermissionFragment extends Fragment {
        private String[] permissions;
        private OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has these fields unset, so it requests nothing.
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Results for other request codes, or arriving with no callback, are ignored and the
            // fragment stays attached.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onRequestAllow(permissions[i]);
                } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                    callback.onRequestRefuse(permissions[i]);
                } else {
                    callback.onRequestNoAsk(permissions[i]);
                }
            }
            // Removing itself keeps repeated requests from piling fragments onto the activity.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

/*
 * Tints the status and navigation bars of an activity whose window is already translucent by
 * laying plain Views over the DecorView. The constructor reads the window flags once, so
 * FLAG_TRANSLUCENT_STATUS or FLAG_TRANSLUCENT_NAVIGATION must be set before it runs. A bar whose
 * flag is clear gets no view, and every setter for that bar then does nothing. The views start
 * GONE and show only after the enable methods are called; the status colour comes from
 * setStatusBarTintResource.
 */
package com.example.uilibrary.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏、导航栏着色：窗口设为半透明（沉浸）后，在DecorView上盖一条与系统栏同高的View并设置背景。
 */
public class SystemBarTintManager {

    private boolean statusBarAvailable;
    private boolean navBarAvailable;
    private View statusBarTintView;
    private View navBarTintView;

    public SystemBarTintManager(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        int flags = window.getAttributes().flags;
        // These two flags decide, for the object's lifetime, whether each tint view exists; every
        // setter checks them before touching a view that may be null.
        statusBarAvailable = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        navBarAvailable = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;

        Resources res = activity.getResources();
        if (statusBarAvailable) {
            statusBarTintView = new View(activity);
            // DecorView is a FrameLayout, so FrameLayout params with TOP gravity pin the view to
            // the top edge at the system status bar height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    getSystemDimen(res, "status_bar_height"));
            params.gravity = Gravity.TOP;
            statusBarTintView.setLayoutParams(params);
            statusBarTintView.setVisibility(View.GONE);
            decorView.addView(statusBarTintView);
        }
        if (navBarAvailable) {
            navBarTintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    getSystemDimen(res, "navigation_bar_height"));
            params.gravity = Gravity.BOTTOM;
            navBarTintView.setLayoutParams(params);
            navBarTintView.setVisibility(View.GONE);
            decorView.addView(navBarTintView);
        }
    }

    private static int getSystemDimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        // A zero id means the platform has no such dimen, which gives a zero-height view.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (statusBarAvailable) {
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        if (navBarAvailable) {
            navBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintResource(int res) {
        if (statusBarAvailable) {
            statusBarTintView.setBackgroundResource(res);
        }
    }
}

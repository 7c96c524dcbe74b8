/*
 * Process-wide singleton that keeps a stack of activities in the order callers register them. It
 * lets callers fetch the last one added, finish one, or finish all but one. Activities enter only
 * through addActivity, and the stack drops them only through finishActivity.
 */
package com.example.uilibrary.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {

    private static AppManager instance;
    /**
     * Duplicates are allowed. Removing an activity drops only its first occurrence.
     */
    private Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Created lazily; the method is synchronized so concurrent first calls create only one
     * instance.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 栈顶（最后加入）的Activity
     */
    public Activity currentActivity() {
        // Returns null when the stack is empty, so callers must check for it.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 移出栈并关闭，可以重复调用
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The activity is removed before it finishes. The isFinishing check keeps finish from
        // being called twice, so repeated calls do no harm.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭除传入的Activity以外的所有Activity
     */
    public void finishAllActivity(Activity exceptActivity) {
        // The loop runs over a copy because finishActivity removes entries, and changing the stack
        // while iterating it would throw ConcurrentModificationException. Activities are compared
        // by reference, and a null exception finishes every activity.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != exceptActivity) {
                finishActivity(activity);
            }
        }
    }
}

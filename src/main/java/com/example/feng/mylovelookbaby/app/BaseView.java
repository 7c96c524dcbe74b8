/*
 * Declares the services any Activity or Fragment screen exposes to the code that drives it. These
 * include its Context, a tag naming its network requests so they can be cancelled, short toast or
 * snackbar messages given as text or as an int id, a progress dialog, navigation and closing.
 */
package com.example.feng.mylovelookbaby.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 所有页面(Activity/Fragment)的基础View接口
 */
public interface BaseView {

    /**
     * 获取上下文
     */
    Context attachView();

    /**
     * 获取页面的标记，用于取消网络请求
     */
    String getViewTag();

    void showShortToast(int id);

    void showShortToast(String s);

    /**
     * 解除绑定
     */
    void detachVeiw();

    /**
     * 隐藏键盘
     */
    void hideKeyboard(View v);

    /**
     * 显示加载框
     */
    void showProgress(String msg);

    /**
     * 更新加载框的文字
     */
    void updateProgress(String msg);

    /**
     * 关闭加载框
     */
    void stopProgress();

    void showSnackBar(String s);

    void showSnackBar(int id);

    void openActivity(Intent intent);

    /**
     * 登录超时
     */
    void loginOutTime();

    /**
     * 关闭页面
     */
    void finishActivity();
}

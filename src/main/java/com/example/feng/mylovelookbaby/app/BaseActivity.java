/*
 * Sets up each screen: it makes the status bar translucent and tints the system bars, inflates the
 * layout id from the subclass, binds views with ButterKnife, registers with AppManager, then calls
 * setupInjector and initData in that order. It implements the BaseView calls for toasts,
 * snackbars, keyboard hiding and one lazily built PromptDialog loading box. showProgress,
 * updateProgress and stopProgress share that box, and stopProgress sets it back to null. Back
 * presses close the loading box first, then any dialogs in PromptDialog's static list, and only
 * finish the screen when nothing was showing.
 */
package com.example.feng.mylovelookbaby.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.dialog.OnDialogDissmissListener;
import com.example.uilibrary.dialog.PromptDialog;
import com.example.uilibrary.manager.AppManager;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.SystemBarTintManager;
import com.example.uilibrary.utils.ToastUtil;
import com.lzy.okgo.OkGo;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * 上下文
     */
    private Context context;
    /**
     * Simple name of the concrete subclass, returned by getViewTag; when the loading box built by
     * showProgress(String) is dismissed, OkGo requests carrying this tag are cancelled, so
     * requests must be tagged with getViewTag() to be cancelled that way.
     */
    private String tagName = getClass().getSimpleName();
    /**
     * 根布局View
     */
    private View root;
    /**
     * 状态栏
     */
    private SystemBarTintManager tintManager;
    /**
     * 加载框
     */
    public PromptDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //4.4及以上使状态栏透明(沉浸状态)
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
            setTranslucentStatus(true);
        }
        tintManager = new SystemBarTintManager(this);
        //激活状态栏
        tintManager.setStatusBarTintEnabled(true);
        //激活导航栏
        tintManager.setNavigationBarTintEnabled(true);
        //状态栏着色设为透明
        tintManager.setStatusBarTintResource(android.R.color.transparent);
        //初始化上下文
        context = this;
        // Inflated with no parent, so the layout's root params are not resolved against a
        // container; the view is kept because keyboard hiding and the Snackbar both need it.
        root = LayoutInflater.from(this).inflate(setRootViewId(), null, false);
        setContentView(root);
        // Must follow setContentView, because binding looks views up in the content that was just
        // set.
        ButterKnife.bind(this);
        //把每个activity放到栈中保存,统一管理。
        AppManager.getInstance().addActivity(this);
        // Runs after binding so both hooks can use bound views, and the injector runs before
        // initData so dependencies exist when data loads.
        setupInjector();
        initData();
    }

    /**
     * 根view
     */
    public View getRoot() {
        return root;
    }

    /**
     * 加载布局
     */
    protected abstract int setRootViewId();

    /**
     * 注入依赖
     */
    protected abstract void setupInjector();

    /**
     * 初始化数据
     */
    protected abstract void initData();



    @Override
    protected void onDestroy() {
        // finishActivity stops any loading box and hands this screen to AppManager before the
        // framework tears it down.
        detachVeiw();
        //在结束的时统一销毁所用对象
        finishActivity();
        super.onDestroy();
    }

    @TargetApi(19)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets only the translucent-status bit and the AND with its complement clears only
            // that bit, so the other window flags keep their values.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);


    }

    @Override
    public Context attachView() {
        return context;
    }

    @Override
    public String getViewTag() {
        return tagName;
    }

    @Override
    public void showShortToast(int id) {
        showShortToast(getString(id));
    }

    public void showShortToast(CharSequence s){
        // Concatenating with an empty string turns the CharSequence into a String; a null argument
        // becomes the text "null".
        showShortToast(s+"");
    }

    @Override
    public void showShortToast(String s) {
        // Every toast also hides the keyboard and ends any loading box, so callers reporting a
        // result need not call stopProgress themselves.
        ToastUtil.showToast(this, s);
        hideKeyboard(root);
        stopProgress();
    }

    @Override
    public void detachVeiw() {

    }

    @Override
    public void hideKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // A null view throws here; the exception is caught and logged, so the call never
            // fails.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
        } catch (Exception e) {
            LogUtil.e("BaseActivity.java" , "hideKeyboard(行数：102)-->>"+"[v]"+e);
        }
    }

    public void showProgress() {
        try {
            hideKeyboard(root);
            // Returns early while a box is showing, so repeated calls never stack dialogs; a box
            // built by this overload gets no dismiss listener, so its dismissal cancels no
            // requests.
            if(progressDialog!=null&&progressDialog.isShowing()){
                return;
            }
            if(progressDialog==null) {
                progressDialog = new PromptDialog(this);
                progressDialog.getDefaultBuilder()
                        .touchAble(false)
                        .round(3)
                        .loadingDuration(3000);
            }
            progressDialog.showLoading("");
        }catch (Exception e){
            LogUtil.e("BaseActivity.java" , "showProgress(行数：122)-->>"+"[]"+e);
        }
    }

    @Override
    public void showProgress(String msg) {
        try {
            hideKeyboard(root);
            if(progressDialog!=null&&progressDialog.isShowing()){
                return;
            }
            if(progressDialog==null) {
                progressDialog = new PromptDialog(this);
                progressDialog.getDefaultBuilder()
                        .touchAble(false)
                        .round(3)
                        .loadingDuration(3000);
                // Dismissal of this box cancels every OkGo request tagged with this screen's view
                // tag.
                progressDialog.setOnDialogDissmissListener(new OnDialogDissmissListener() {
                    @Override
                    public void onDissmissListener() {
                        // 取消该页面的所有OKGO请求操作
                        OkGo.getInstance().cancelTag(getViewTag());
                    }
                });
            }
            progressDialog.showLoading(msg);
        }catch (Exception e){
            LogUtil.e("BaseActivity.java" , "showProgress(行数：146)-->>"+"[string]"+e);
        }
    }

    @Override
    public void updateProgress(String msg) {
        try {
            hideKeyboard(root);
            // Only changes the text of a box that is already showing; with no box, nothing is
            // shown.
            if(progressDialog!=null&&progressDialog.isShowing()) {
                progressDialog.updateLoading(msg);
            }
        }catch (Exception e){
            LogUtil.e("BaseActivity.java" , "showProgress(行数：146)-->>"+"[string]"+e);
        }
    }

    @Override
    public void stopProgress() {
        try {
            if(progressDialog!=null&&progressDialog.isShowing()){
                progressDialog.dismissImmediately();
            }
            // Cleared even when the box was not showing, so the next showProgress builds a fresh
            // dialog with its own settings and listener.
            progressDialog = null;

        } catch (Exception e) {
            LogUtil.e("BaseActivity.java" , "stopProgress(行数：158)-->>"+"[]"+e);
        }
    }

    @Override
    public void showSnackBar(String s) {
        try {
            stopProgress();
             hideKeyboard(root);
            // The action's click handler is empty; tapping the action only dismisses the Snackbar.
            Snackbar.make(root, s, Snackbar.LENGTH_LONG)
                    .setAction("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .show();
        } catch (Exception e) {
            LogUtil.e("BaseActivity.java" , "showSnackBar(行数：174)-->>"+"[msg]"+e);
        }
    }
    /**
     * 普通打开Activity
     *
     */
    public void openActivity(Class activity) {

        openActivity(activity, null);
    }

    /**
     * 普通打开Activity
     *
     */
    public void openActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(getApplicationContext(), activity);
        if (bundle != null)
            intent.putExtras(bundle);
        openActivity(intent);
    }

    @Override
    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * 在屏幕下方显示Snackbar
     * @param s
     */
    public void showSnackBar(CharSequence s) {
        showSnackBar(s+"");
    }

    /**
     * 在屏幕下方显示Snackbar
     * @param id
     */
    @Override
    public void showSnackBar(int id) {
        // getText may return styled text; concatenating with an empty string flattens it to a
        // plain String.
        showSnackBar(""+getText(id));
    }

    @Override
    public void loginOutTime() {
        // The toast also stops any loading box before the screen is finished.
        showShortToast(R.string.error_login_out_time);
        finishActivity();
    }

    @Override
    public void finishActivity() {
        try {
            stopProgress();
            AppManager.getInstance().finishActivity(this);
        } catch (Exception e) {
            LogUtil.e("BaseActivity.java" , "finishActivity(行数：266)-->>"+"[]"+e);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: with no loading box and two listed dialogs, one showing, that one is dismissed,
        // the list is cleared and the screen stays open; if neither was showing, the list is
        // cleared and finishActivity runs instead of the default back behaviour.
        if(progressDialog!=null&&progressDialog.isShowing()){
            //只有是activity的加载框才能使用这个点击事件
            stopProgress();
        }else if(!MyCommonUtil.isEmpty(PromptDialog.dialogList)){
            boolean isFinishActivity = true;
            for (PromptDialog dialog : PromptDialog.dialogList) {
                if(dialog.isShowing()){
                    isFinishActivity = false;
                    dialog.dismissImmediately();
                }
            }
            // Cleared in both cases, so the next back press goes to the default handling unless
            // new dialogs are listed.
            PromptDialog.dialogList.clear();
            if(isFinishActivity){//如果所有弹窗dialog都不显示了就关闭activity
                finishActivity();
            }
        }else {
            super.onBackPressed();
        }
    }
}

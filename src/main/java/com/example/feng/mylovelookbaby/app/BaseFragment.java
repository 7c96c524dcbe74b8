/*
 * Base fragment that inflates the subclass layout, binds it with ButterKnife and runs
 * setupInjector then initData at most once per created view through lazyLoad. When
 * initIsWithViewPager returns true, that load waits until setUserVisibleHint or onHiddenChanged
 * marks the fragment visible. Loading-box calls are forwarded to the hosting BaseActivity, which
 * owns the one dialog, and snackbar requests are shown as toasts.
 */
package com.example.feng.mylovelookbaby.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.manager.AppManager;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.ToastUtil;

public abstract class BaseFragment extends Fragment implements BaseView {

    public Context context;
    /**
     * Set only by setUserVisibleHint and onHiddenChanged; lazyLoad checks it only for ViewPager
     * fragments.
     */
    protected boolean isVisible;
    /**
     * True from onCreateView until onDestroyView, the span in which bound views exist.
     */
    protected boolean isPrepared;
    public ViewGroup root;
    /** 判断当前Fragment是否依附在ViewPager中*/
    private boolean  isWithViewPager = false;
    protected boolean isFirstLoad = true;//是否初次加载


    /**
     * 初始化配置
     */
    protected abstract void initData();

    /**
     * 加载布局
     */
    protected abstract int initView();

    /**
     * 设置是否属于ViewPager切换Fragment性质
     * Description：<br>
     * true:为ViewPager切换的fragment<br>
     * false:不属于ViewPager切换的fragment<br>
     */
    protected abstract boolean initIsWithViewPager();

    /**
     * 注入依赖
     */
    protected abstract void setupInjector();

    private String tagName = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Read once per fragment instance, so the answer must not depend on later state.
        isWithViewPager = initIsWithViewPager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every view creation, so a recreated view loads its data again.
        isFirstLoad = true;
        //加载布局文件
        root = (ViewGroup) LayoutInflater.from(context).inflate(initView(), container, false);
        //绑定黄油刀插件
        ButterKnife.bind(this, root);
        // This must be set before lazyLoad, which returns while it is false. It is reset to false
        // when the view is destroyed.
        isPrepared = true;
        lazyLoad();
        //返回加载完成的View
        return root;


    }

    /**
     * This can run before onCreateView; lazyLoad then returns because isPrepared is false, and the
     * lazyLoad call in onCreateView does the load if isVisible is already true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * 延迟加载:视图准备好且首次加载时才初始化数据
     */
    protected void lazyLoad() {
        // Example: a ViewPager fragment built off screen has isPrepared true, isFirstLoad true and
        // isVisible false, so it returns at the next check; when swiped in, isVisible becomes
        // true, both hooks run and isFirstLoad becomes false, so later swipes do nothing.
        if (!isPrepared || !isFirstLoad) {
            return;
        }
        if (isWithViewPager && !isVisible) {
            return;
        }
        setupInjector();
        initData();
        isFirstLoad = false;
    }

    @Override
    public void onDestroyView() {
        // Stops visibility changes after the view is gone from starting a load against unbound
        // views.
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Ends the host's loading box when the fragment leaves, so no box is left open for it.
        detachVeiw();
        super.onDetach();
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
    public void detachVeiw() {
        stopProgress();
    }

    @Override
    public void hideKeyboard(View v) {
        try {
            // After detach getActivity returns null and this throws; the exception is caught and
            // logged.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
        } catch (Exception e) {
            LogUtil.e("BaseFragment.java" , "hideKeyboard(行数：147)-->>"+"[v]"+e);
        }
    }

    public void showProgress() {
        try {
            hideKeyboard(root);
            // If the host is not a BaseActivity the cast throws, the exception is logged and no
            // box appears.
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showProgress();
        } catch (Exception e) {
            LogUtil.e("BaseFragment.java" , "showProgress(行数：168)-->>"+"[]"+e);
        }
    }

    @Override
    public void showProgress(String msg)  {
        try {
            hideKeyboard(root);
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showProgress(msg);
        } catch (Exception e) {
            LogUtil.e("BaseActivity.java", "showProgress(行数：146)-->>" + "[string]" + e);
        }
    }

    @Override
    public void updateProgress(String msg) {
        try {
            hideKeyboard(root);
            BaseActivity activity = (BaseActivity) getActivity();
            activity.updateProgress(msg);
        } catch (Exception e) {
            LogUtil.e("BaseActivity.java", "showProgress(行数：146)-->>" + "[string]" + e);
        }
    }

    @Override
    public void stopProgress() {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.stopProgress();
        } catch (Exception e) {
            LogUtil.e("BaseFragment.java" , "stopProgress(行数：178)-->>"+"[]"+e);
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
        // Needs an attached host; getActivity is null otherwise.
        Intent intent = new Intent(getActivity().getApplicationContext(), activity);
        if (bundle != null)
            intent.putExtras(bundle);
        openActivity(intent);
    }

    @Override
    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showSnackBar(String s)  {
        // Snackbar requests are shown as a short toast here, not as a Snackbar.
        showShortToast(s);
    }

    @Override
    public void showSnackBar(int id){
        showSnackBar(getString(id));
    }

    @Override
    public void showShortToast(int id) {
        showShortToast(getString(id));
    }

    @Override
    public void showShortToast(String s){
        // Stops the host's loading box and hides the keyboard before showing the toast.
        stopProgress();
        hideKeyboard(root);
        ToastUtil.showToast(getActivity(), s);
    }

    @Override
    public void loginOutTime() {
        // Unlike the activity version, this only shows the message and leaves the screen open.
        showShortToast(R.string.error_login_out_time);
    }

    @Override
    public void finishActivity() {
        // Finishes the host activity through AppManager, not this fragment alone.
        AppManager.getInstance().finishActivity(getActivity());
    }
}

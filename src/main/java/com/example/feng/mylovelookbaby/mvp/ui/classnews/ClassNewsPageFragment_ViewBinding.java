/*
 * Connects a ClassNewsPageFragment to views found in the given source view. The constructor stores
 * the tab strip, pager, button and empty layout in the fragment's fields, and routes clicks on the
 * button to onViewClicked(). unbind() later nulls those fields and removes the click listener.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.viewpager.MyViewPager;

public class ClassNewsPageFragment_ViewBinding implements Unbinder {
    private ClassNewsPageFragment target;

    /**
     * Kept only so unbind() can detach the listener installed on this same view.
     */
    private View getBtnClick;

    @UiThread
    public ClassNewsPageFragment_ViewBinding(final ClassNewsPageFragment target, View source) {
        this.target = target;

        target.tabTitle = Utils.findRequiredViewAsType(source,  R.id.tab_title, "field 'tabTitle'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source,  R.id.viewPager, "field 'viewPager'", MyViewPager.class);
        View view = Utils.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'onViewClicked'");
        target.getBtn = Utils.castView(view, R.id.get_btn, "field 'getBtn'", TextView.class);
        getBtnClick = view;
        // Butterknife's debouncing listener drops a repeated click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked();
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source,  R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);    }

    @Override
    @CallSuper
    public void unbind() {
        ClassNewsPageFragment target = this.target;
        // A second unbind() throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabTitle = null;
        target.viewPager = null;
        target.getBtn = null;
        target.emptyLayout = null;

        getBtnClick.setOnClickListener(null);
        getBtnClick = null;
    }
}

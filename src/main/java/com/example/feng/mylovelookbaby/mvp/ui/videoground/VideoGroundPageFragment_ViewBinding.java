/*
 * Binds the tab strip, pager, retry button and empty layout of the category pager fragment, and
 * routes button clicks to its onViewClicked. The button view is also kept here so that unbind can
 * detach its click listener after clearing the fragment's fields. unbind may run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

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

public class VideoGroundPageFragment_ViewBinding implements Unbinder {
  private VideoGroundPageFragment target;

  private View getBtnView;

  @UiThread
  public VideoGroundPageFragment_ViewBinding(final VideoGroundPageFragment target, View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    // The button is looked up once and reused for the field, the kept reference and the listener,
    // with an error message that names both the field and the method.
    view = Utils.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'onViewClicked'");
    target.getBtn = Utils.castView(view, R.id.get_btn, "field 'getBtn'", TextView.class);
    getBtnView = view;
    // The debouncing listener forwards clicks to the fragment's retry handler; target is final so
    // the anonymous class can use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGroundPageFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;
    target.getBtn = null;
    target.emptyLayout = null;

    // Removing the listener drops the listener's reference to the fragment.
    getBtnView.setOnClickListener(null);
    getBtnView = null;
  }
}

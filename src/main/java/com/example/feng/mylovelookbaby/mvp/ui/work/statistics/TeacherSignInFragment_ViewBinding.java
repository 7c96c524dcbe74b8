/*
 * Looks up TeacherSignInFragment's tab strip, month label and button, expandable list and content
 * title inside the given source view and assigns them to its fields. It routes taps on the month
 * button to onViewClicked. unbind later clears the fields and the listener. Binding fails if any
 * required view is absent from the source.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class TeacherSignInFragment_ViewBinding implements Unbinder {
  private TeacherSignInFragment target;

  /**
   * Keeps the month button so unbind can detach its click listener.
   */
  private View view2131296808;

  /**
   * source is the root view in which every required id is looked up; the fragment's fields are
   * unusable until this constructor has run.
   */
  @UiThread
  public TeacherSignInFragment_ViewBinding(final TeacherSignInFragment target, View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'timeBtn' and method 'onViewClicked'");
    target.timeBtn = Utils.castView(view, R.id.time_btn, "field 'timeBtn'", LinearLayout.class);
    view2131296808 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap opens one picker
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSignInFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.timeTv = null;
    target.timeBtn = null;
    target.expandList = null;
    target.tvContentTitle = null;

    // Detaching the listener stops the button from keeping a reference to the fragment after its
    // views are released.
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
  }
}

/*
 * Binds the views of a BabyHealthRecordFragment layout into the fragment's fields and routes
 * clicks on the time button to the fragment's onViewClicked, then undoes all of it in unbind. The
 * constructor expects the fragment's inflated view as source. Each lookup is required, so a
 * missing id or wrong view type fails at bind time rather than later. unbind nulls every field and
 * detaches the listener, and a second call throws.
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

public class BabyHealthRecordFragment_ViewBinding implements Unbinder {
  private BabyHealthRecordFragment target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View timeBtnView;

  @UiThread
  public BabyHealthRecordFragment_ViewBinding(final BabyHealthRecordFragment target, View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks the view
    // really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'timeBtn' and method 'onViewClicked'");
    target.timeBtn = Utils.castView(view, R.id.time_btn, "field 'timeBtn'", LinearLayout.class);
    timeBtnView = view;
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
    BabyHealthRecordFragment target = this.target;
    // target doubles as the bound flag, so unbinding twice is rejected instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.timeTv = null;
    target.timeBtn = null;
    target.expandList = null;
    target.tvContentTitle = null;

    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
  }
}

/*
 * Connects ClassXiangKqActivity's annotated fields to views in its layout and sends clicks on
 * back_btn and time_btn to target.onViewClicked. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set. unbind clears every
 * field and both listeners, and calling it a second time throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class ClassXiangKqActivity_ViewBinding implements Unbinder {
  private ClassXiangKqActivity target;

  /**
   * Kept so that unbind can remove the listeners; time_btn has no field in the activity, so
   * timeBtnView is the only reference to it.
   */
  private View backBtnView;
  private View timeBtnView;

  @UiThread
  public ClassXiangKqActivity_ViewBinding(ClassXiangKqActivity target) {
    // Searching from the decor view covers the whole window, including the title and back views,
    // not just one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassXiangKqActivity_ViewBinding(final ClassXiangKqActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // One lookup serves both the backBtn field and its click listener; the description string
    // names both, so an error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap calls onViewClicked only once. The anonymous class captures target, which ties the view
    // to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wdx = Utils.findRequiredViewAsType(source, R.id.wdx, "field 'wdx'", TextView.class);
    target.dx = Utils.findRequiredViewAsType(source, R.id.dx, "field 'dx'", TextView.class);
    target.wdxsum = Utils.findRequiredViewAsType(source, R.id.wdxsum, "field 'wdxsum'", TextView.class);
    target.dxsum = Utils.findRequiredViewAsType(source, R.id.dxsum, "field 'dxsum'", TextView.class);
    target.qianrecyclerview = Utils.findRequiredViewAsType(source, R.id.qianrecyclerview, "field 'qianrecyclerview'", RecyclerView.class);
    target.weiqianrecyclerview = Utils.findRequiredViewAsType(source, R.id.weiqianrecyclerview, "field 'weiqianrecyclerview'", RecyclerView.class);
    // time_btn is looked up only for its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.time_btn, "method 'onViewClicked'");
    timeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassXiangKqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so any later unbind call hits the guard above.
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.wdx = null;
    target.dx = null;
    target.wdxsum = null;
    target.dxsum = null;
    target.qianrecyclerview = null;
    target.weiqianrecyclerview = null;

    // Removing the listeners drops the captured target, so the views no longer hold the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
  }
}

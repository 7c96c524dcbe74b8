/*
 * Binds the NewsFragment layout's views into its fields and sends clicks from six views (previous,
 * next, the two date labels, clear and confirm) to the fragment's single onClick, which tells them
 * apart by view id. Each lookup is required, so a missing id or wrong view type fails when the
 * binding is created. unbind nulls the eight bound fields and removes all six listeners; calling
 * it twice throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.segmentcheckgroup.SegmentCheckGroup;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * These six references exist only so unbind can remove the listeners set in the constructor.
   */
  private View btnPreviousView;

  private View btnNextView;

  private View startTimeView;

  private View endTimeView;

  private View clearBtnView;

  private View sureBtnView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.segment_control = Utils.findRequiredViewAsType(source, R.id.segment_control, "field 'segment_control'", SegmentCheckGroup.class);
    // One lookup serves both the field and the click handler, and castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btn_previous' and method 'onClick'");
    target.btn_previous = Utils.castView(view, R.id.btn_previous, "field 'btn_previous'", ImageView.class);
    btnPreviousView = view;
    // Every listener forwards the clicked view, and onClick switches on its id to decide what to
    // do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_text_date = Utils.findRequiredViewAsType(source, R.id.tv_text_date, "field 'tv_text_date'", TextView.class);
    target.ll_time_layout = Utils.findRequiredViewAsType(source, R.id.ll_time_layout, "field 'll_time_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clear and confirm get a click listener but no field in the fragment, so only the view
    // reference is stored here.
    view = Utils.findRequiredView(source, R.id.clearBtn, "method 'onClick'");
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureBtn, "method 'onClick'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // target doubles as the bound flag, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.segment_control = null;
    target.btn_previous = null;
    target.btn_next = null;
    target.tv_text_date = null;
    target.ll_time_layout = null;
    target.startTime = null;
    target.endTime = null;

    // Listeners are removed before the references are dropped; afterwards no click can reach the
    // released fragment.
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}

/*
 * Connects the term add-or-edit screen's widgets to its activity. It looks up each view by id
 * under a root view, stores it in the activity's field and sends clicks on four views to the
 * activity's single onViewClicked handler. Those four clickable views are also kept here so unbind
 * can detach their listeners and null every reference exactly once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Holds the activity while bindings are live; a null target marks the binding as already released.
 */
public class AddOrUpdateTermlActivity_ViewBinding implements Unbinder {
  private AddOrUpdateTermlActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also exposed to the
   * activity as backBtn.
   */
  private View backBtnView;

  private View startTimeBtnView;

  private View stopTimeBtnView;

  private View submitBtnView;

  /**
   * Uses the window's decor view as the search root, so any view in the whole window can be found.
   */
  @UiThread
  public AddOrUpdateTermlActivity_ViewBinding(AddOrUpdateTermlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with its description text if the id is absent or the view has the wrong
   * type, so the layout must contain every id below.
   */
  @UiThread
  public AddOrUpdateTermlActivity_ViewBinding(final AddOrUpdateTermlActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The description names both the field and the handler so a failure shows which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_btn, "field 'startTimeBtn' and method 'onViewClicked'");
    target.startTimeBtn = Utils.castView(view, R.id.start_time_btn, "field 'startTimeBtn'", RelativeLayout.class);
    startTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_time_btn, "field 'stopTimeBtn' and method 'onViewClicked'");
    target.stopTimeBtn = Utils.castView(view, R.id.stop_time_btn, "field 'stopTimeBtn'", RelativeLayout.class);
    stopTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no separate text field; its own view is cast to TextView.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared first and checked on entry.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddOrUpdateTermlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.startTimeTv = null;
    target.startTimeBtn = null;
    target.stopTimeTv = null;
    target.stopTimeBtn = null;
    target.submitBtn = null;

    // Removing listeners lets the views stop referencing the activity through the anonymous click
    // classes.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    startTimeBtnView.setOnClickListener(null);
    startTimeBtnView = null;
    stopTimeBtnView.setOnClickListener(null);
    stopTimeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}

/*
 * Finds the activity's views under a root view and stores them in its fields. It also gives each
 * of the four clickable views a debouncing listener that calls onViewClicked with the tapped view.
 * It keeps the target and those four views, so that unbind can null the fields and detach the
 * listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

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

public class PlayTimeSetlActivity_ViewBinding implements Unbinder {
  private PlayTimeSetlActivity target;

  private View backBtnView;

  private View startTimeBtnView;

  private View stopTimeBtnView;

  private View submitBtnView;

  @UiThread
  public PlayTimeSetlActivity_ViewBinding(PlayTimeSetlActivity target) {
    // The window's decor view is used as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayTimeSetlActivity_ViewBinding(final PlayTimeSetlActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the described field if the id is missing or
    // has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Debouncing drops a repeat tap that arrives in the same burst, so one press cannot open two
    // pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_btn, "field 'startTimeBtn' and method 'onViewClicked'");
    target.startTimeBtn = Utils.castView(view, R.id.start_time_btn, "field 'startTimeBtn'", RelativeLayout.class);
    startTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_time_btn, "field 'stopTimeBtn' and method 'onViewClicked'");
    target.stopTimeBtn = Utils.castView(view, R.id.stop_time_btn, "field 'stopTimeBtn'", RelativeLayout.class);
    stopTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Submit has no plain lookup of its own; the view found here is both stored in the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTimeSetlActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so even a later failure leaves this binding marked as cleared.
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.startTimeTv = null;
    target.startTimeBtn = null;
    target.stopTimeTv = null;
    target.stopTimeBtn = null;
    target.submitBtn = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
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

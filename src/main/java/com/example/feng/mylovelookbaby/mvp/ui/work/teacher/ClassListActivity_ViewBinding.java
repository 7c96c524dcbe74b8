/*
 * Binds ClassListActivity's annotated view fields and its click method to views found under a root
 * view, and undoes that in unbind. Each view is looked up by id and cast to its field type,
 * failing with the quoted field description if it is missing or of the wrong type. Back and submit
 * both forward clicks to onViewClicked, and their views are kept so unbind can detach the
 * listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class ClassListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private ClassListActivity target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view2131296301;

  /**
   * Submit button view, kept for the same reason.
   */
  private View view2131296771;

  @UiThread
  public ClassListActivity_ViewBinding(ClassListActivity target) {
    // Without an explicit root the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassListActivity_ViewBinding(final ClassListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // The debouncing listener drops a tap that comes too soon after another, so a quick double tap
    // on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so the views and this binding no longer hold the
    // activity.
    target.titleTv = null;
    target.backBtn = null;
    target.submitBtn = null;
    target.frefreshLayout = null;

    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}

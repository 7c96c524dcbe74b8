/*
 * Connects VideoClassListActivity's annotated fields to the views in its layout, routes back and
 * submit clicks to onViewClicked, and undoes all of it in unbind. The one-argument constructor
 * binds against the activity's decor view, and the clickable views are kept in fields so unbind
 * can detach their listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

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

public class VideoClassListActivity_ViewBinding implements Unbinder {
  /**
   * Set during construction and cleared by unbind; null marks the bindings as already released.
   */
  private VideoClassListActivity target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view2131296301;

  /**
   * Submit button view, kept for the same reason as the back button.
   */
  private View view2131296771;

  @UiThread
  public VideoClassListActivity_ViewBinding(VideoClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoClassListActivity_ViewBinding(final VideoClassListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // The debounced listener stops a rapid double tap from calling onViewClicked twice.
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
    // Like the other lookups, this fails at bind time if the layout lacks the id.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoClassListActivity target = this.target;
    // A second unbind call fails fast instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.submitBtn = null;
    target.frefreshLayout = null;

    // Removing the listeners drops their references to the activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}

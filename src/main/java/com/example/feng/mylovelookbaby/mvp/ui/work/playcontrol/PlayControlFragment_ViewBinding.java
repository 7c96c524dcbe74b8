/*
 * Binds PlayControlFragment's refresh layout from a root view and attaches a debounced click
 * listener to the control-all text, which calls onViewClicked. unbind clears the field and removes
 * the listener, and throws IllegalStateException if called a second time.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class PlayControlFragment_ViewBinding implements Unbinder {
  private PlayControlFragment target;

  private View view2131296831;

  @UiThread
  public PlayControlFragment_ViewBinding(final PlayControlFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or has the wrong type, so a layout lacking these
    // views fails at bind time.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contorl_all, "method 'onViewClicked'");
    view2131296831 = view;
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
    PlayControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;

    view2131296831.setOnClickListener(null);
    view2131296831 = null;
  }
}

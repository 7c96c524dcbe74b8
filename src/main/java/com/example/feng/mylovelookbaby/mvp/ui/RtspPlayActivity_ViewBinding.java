/*
 * Butter Knife binding for RtspPlayActivity that wires the back_btn click to onViewClicked and
 * removes it on unbind. It holds the target and the bound view so that unbind can detach the
 * listener and drop both references, and a second unbind throws IllegalStateException.
 */
package com.example.feng.mylovelookbaby.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class RtspPlayActivity_ViewBinding implements Unbinder {
  private RtspPlayActivity target;

  private View view2131296301;

  @UiThread
  public RtspPlayActivity_ViewBinding(RtspPlayActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RtspPlayActivity_ViewBinding(final RtspPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_btn is missing from the layout, naming the onViewClicked
    // binding in the message.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296301 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RtspPlayActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296301.setOnClickListener(null);
    view2131296301 = null;
  }
}

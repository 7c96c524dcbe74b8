/*
 * Binds VideoGroundActivity's title field and forwards taps on the back button and the upload view
 * to its onViewClicked, which tells them apart by id. The one-argument constructor uses the
 * window's decor view as root, and a missing view fails when binding. unbind nulls the field and
 * detaches both listeners, and throws if called a second time.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class VideoGroundActivity_ViewBinding implements Unbinder {
  private VideoGroundActivity target;

  /**
   * These two references exist only so that unbind can remove the listeners, because neither view
   * is stored on the activity.
   */
  private View backBtnView;
  private View uploadView;

  @UiThread
  public VideoGroundActivity_ViewBinding(VideoGroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoGroundActivity_ViewBinding(final VideoGroundActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    // Only a click method is bound here, and the activity keeps no field for the back button.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The variable view is reused; the upload view gets its own listener, which calls the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    uploadView = view;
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
    VideoGroundActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}

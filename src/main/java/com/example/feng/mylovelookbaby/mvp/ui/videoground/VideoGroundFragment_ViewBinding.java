/*
 * Binds the refresh layout view of the video list fragment and releases it again. The constructor
 * looks the view up by id in the given root and stores it on the fragment, while unbind clears
 * that field and may run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class VideoGroundFragment_ViewBinding implements Unbinder {
  private VideoGroundFragment target;

  @UiThread
  public VideoGroundFragment_ViewBinding(VideoGroundFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing or the view is not an
    // FRefreshLayout.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGroundFragment target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;
  }
}

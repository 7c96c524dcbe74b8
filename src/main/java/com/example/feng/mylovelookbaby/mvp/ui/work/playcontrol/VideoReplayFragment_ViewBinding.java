/*
 * Connects VideoReplayFragment to its view: the constructor finds the refresh layout in the given
 * root view and stores it in the fragment, and unbind sets that field back to null, which the
 * fragment's network callbacks then detect.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class VideoReplayFragment_ViewBinding implements Unbinder {
  private VideoReplayFragment target;

  @UiThread
  public VideoReplayFragment_ViewBinding(VideoReplayFragment target, View source) {
    this.target = target;

    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoReplayFragment target = this.target;
    // The first unbind sets target to null, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;
  }
}

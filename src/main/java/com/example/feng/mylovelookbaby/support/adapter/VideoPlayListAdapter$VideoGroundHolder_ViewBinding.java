/*
 * Attaches the three views of a VideoPlayListAdapter row to the holder's fields by id, and
 * detaches them on unbind. The constructor needs the row's root view and runs on the UI thread.
 * Only one unbind is allowed per instance.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class VideoPlayListAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private VideoPlayListAdapter.VideoGroundHolder target;

  @UiThread
  public VideoPlayListAdapter$VideoGroundHolder_ViewBinding(VideoPlayListAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is not in the layout or the view is not of the requested class.
    // The quoted text labels the field.
    target.tvSetTime = Utils.findRequiredViewAsType(source, R.id.tv_set_time, "field 'tvSetTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayListAdapter.VideoGroundHolder target = this.target;
    // Throws on a repeated unbind, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetTime = null;
    target.tvTitle = null;
    target.rlItem = null;
  }
}

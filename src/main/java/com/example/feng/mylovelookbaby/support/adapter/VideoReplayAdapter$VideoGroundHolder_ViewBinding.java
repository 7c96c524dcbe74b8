/*
 * Binds the eight views of a VideoReplayAdapter row from its root view into the holder's fields,
 * and clears them on unbind. The constructor runs on the UI thread. The first unbind drops the
 * holder reference, so any later call throws.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class VideoReplayAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private VideoReplayAdapter.VideoGroundHolder target;

  @UiThread
  public VideoReplayAdapter$VideoGroundHolder_ViewBinding(VideoReplayAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of the wrong class; the quoted text
    // names the field.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.swichImage = Utils.findRequiredViewAsType(source, R.id.swich_image, "field 'swichImage'", ImageView.class);
    target.setOpenBtn = Utils.findRequiredViewAsType(source, R.id.set_open_btn, "field 'setOpenBtn'", LinearLayout.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.joinClassBtn = Utils.findRequiredViewAsType(source, R.id.join_class_btn, "field 'joinClassBtn'", ImageView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
    // ivEditChannelName must exist in the same layout as the other views, or this lookup throws.
    target.ivEditChannelName = Utils.findRequiredViewAsType(source, R.id.iv_edit_channel_name, "field 'ivEditChannelName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoReplayAdapter.VideoGroundHolder target = this.target;
    // Stops a second unbind, since the target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the guard above catch any repeat call.
    this.target = null;

    target.thumbImage = null;
    target.statusTv = null;
    target.swichImage = null;
    target.setOpenBtn = null;
    target.videoNameTv = null;
    target.joinClassBtn = null;
    target.videoBtn = null;
    target.ivEditChannelName = null;
  }
}

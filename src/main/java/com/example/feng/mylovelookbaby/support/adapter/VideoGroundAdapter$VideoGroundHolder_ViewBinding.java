/*
 * Finds the seven views of a VideoGroundAdapter row by id and assigns them to the holder's fields,
 * then nulls those fields on unbind. The constructor takes the holder and the row's root view and
 * runs on the UI thread. unbind works once; any further call throws, because the stored holder
 * reference is cleared first.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class VideoGroundAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private VideoGroundAdapter.VideoGroundHolder target;

  @UiThread
  public VideoGroundAdapter$VideoGroundHolder_ViewBinding(VideoGroundAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // A lookup throws when the id is absent or the view's class does not match. The quoted field
    // name appears in that message.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.likeLabel = Utils.findRequiredViewAsType(source, R.id.like_label, "field 'likeLabel'", ImageView.class);
    target.likeNumberTv = Utils.findRequiredViewAsType(source, R.id.like_number_tv, "field 'likeNumberTv'", TextView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
    target.watchNumberTv = Utils.findRequiredViewAsType(source, R.id.watch_number_tv, "field 'watchNumberTv'", TextView.class);
    // video_create_time keeps its underscored name here because it must match the holder's field
    // exactly.
    target.video_create_time = Utils.findRequiredViewAsType(source, R.id.video_create_time, "field 'video_create_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGroundAdapter.VideoGroundHolder target = this.target;
    // Guards against a repeated unbind. After the first call the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.videoNameTv = null;
    target.likeLabel = null;
    target.likeNumberTv = null;
    target.videoBtn = null;
    target.watchNumberTv = null;
    target.video_create_time = null;
  }
}

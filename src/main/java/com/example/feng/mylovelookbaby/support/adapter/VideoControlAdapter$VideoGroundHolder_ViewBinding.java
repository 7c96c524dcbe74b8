/*
 * Looks up the seven child views of a VideoControlAdapter row by id and stores them in the
 * holder's package-private fields, then clears those fields again on unbind. The constructor runs
 * on the UI thread with the row's root view as the lookup source. unbind can succeed only once per
 * instance, because it drops its own reference to the holder.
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

/**
 * The holder's fields are package-private, which is what lets this class in the same package
 * assign them directly.
 */
public class VideoControlAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private VideoControlAdapter.VideoGroundHolder target;

  @UiThread
  public VideoControlAdapter$VideoGroundHolder_ViewBinding(VideoControlAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the found view is not of the
    // given class. The quoted text names the field in that error.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.swichImage = Utils.findRequiredViewAsType(source, R.id.swich_image, "field 'swichImage'", ImageView.class);
    target.setOpenBtn = Utils.findRequiredViewAsType(source, R.id.set_open_btn, "field 'setOpenBtn'", LinearLayout.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.joinClassBtn = Utils.findRequiredViewAsType(source, R.id.join_class_btn, "field 'joinClassBtn'", ImageView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoControlAdapter.VideoGroundHolder target = this.target;
    // A second unbind call fails here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call hits the check
    // above.
    this.target = null;

    target.thumbImage = null;
    target.statusTv = null;
    target.swichImage = null;
    target.setOpenBtn = null;
    target.videoNameTv = null;
    target.joinClassBtn = null;
    target.videoBtn = null;
  }
}

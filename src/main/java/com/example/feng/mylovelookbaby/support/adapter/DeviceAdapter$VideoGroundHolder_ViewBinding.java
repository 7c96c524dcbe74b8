/*
 * Binds the four views of a DeviceAdapter.VideoGroundHolder row to the holder's fields, and later
 * clears them. The constructor finds each id inside the row's view and casts it to the field's
 * type, so a missing or wrongly typed view fails at bind time. unbind releases the holder and
 * nulls every field, and it can run only once per binding.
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

public class DeviceAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected and rejected.
   */
  private DeviceAdapter.VideoGroundHolder target;

  @UiThread
  public DeviceAdapter$VideoGroundHolder_ViewBinding(DeviceAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAdapter.VideoGroundHolder target = this.target;
    // Clearing the reference before the fields means a repeat call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.videoNameTv = null;
    target.videoBtn = null;
    target.selectLabel = null;
  }
}

/*
 * Binds the thumbnail, view-count text, name text and card fields of VideoAdapter's row holder to
 * the row's views and releases them again. ButterKnife.bind in the holder constructor locates this
 * class by name and runs this constructor; unbind nulls the fields and throws on a second call.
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

public class VideoAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoGroundHolder target;

  @UiThread
  public VideoAdapter$VideoGroundHolder_ViewBinding(VideoAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the class given, so item_video
    // must hold all four.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.watchNumberTv = Utils.findRequiredViewAsType(source, R.id.watch_number_tv, "field 'watchNumberTv'", TextView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.VideoGroundHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.watchNumberTv = null;
    target.videoNameTv = null;
    target.videoBtn = null;
  }
}

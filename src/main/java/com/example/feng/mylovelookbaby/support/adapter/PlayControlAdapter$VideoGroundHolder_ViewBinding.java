/*
 * Binds the eight views of a video channel row holder by id: thumbnail, status text, switch icon,
 * open-time button, channel name, join-class button, card and edit icon. It clears them all on
 * unbind. As its annotation marks, the constructor is meant to run on the UI thread.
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

public class PlayControlAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private PlayControlAdapter.VideoGroundHolder target;

  @UiThread
  public PlayControlAdapter$VideoGroundHolder_ViewBinding(PlayControlAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or holds a view of
    // another type. Renaming or retyping a view in the layout therefore needs the same change
    // here.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.swichImage = Utils.findRequiredViewAsType(source, R.id.swich_image, "field 'swichImage'", ImageView.class);
    target.setOpenBtn = Utils.findRequiredViewAsType(source, R.id.set_open_btn, "field 'setOpenBtn'", LinearLayout.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.joinClassBtn = Utils.findRequiredViewAsType(source, R.id.join_class_btn, "field 'joinClassBtn'", ImageView.class);
    // The card is looked up as a CardView, and the holder attaches its main item tap to this view.
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
    target.ivEditChannelName = Utils.findRequiredViewAsType(source, R.id.iv_edit_channel_name, "field 'ivEditChannelName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayControlAdapter.VideoGroundHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first turns a second unbind into an IllegalStateException rather than
    // a repeat of the nulling.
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

/*
 * Fills the view fields of a MessageAdapter.Holder from its item layout and clears them again. The
 * constructor looks up each view by id in the source view, and ButterKnife's Utils throws
 * IllegalStateException naming the field when a required view is absent or has the wrong type.
 * unbind nulls every field the constructor set, and it may run only once for each binding.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class MessageAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind; null after that marks the binding as cleared.
   */
  private MessageAdapter.Holder target;

  @UiThread
  public MessageAdapter$Holder_ViewBinding(MessageAdapter.Holder target, View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    // logoTv is looked up as a plain View with no type check, because the holder field is declared
    // as View.
    target.logoTv = Utils.findRequiredView(source, R.id.logo_tv, "field 'logoTv'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    target.swipeMenu = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipeMenu'", SwipeMenuLayout.class);
    target.rightlayout = Utils.findRequiredViewAsType(source, R.id.rightlayout, "field 'rightlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.Holder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind throws even
    // though this one finishes clearing the fields.
    this.target = null;

    target.userImage = null;
    target.logoTv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.root = null;
    target.label = null;
    target.deleteBtn = null;
    target.swipeMenu = null;
    target.rightlayout = null;
  }
}

/*
 * Connects the avatar, name and checkbox fields of a MessagePersonListAdapter.Holder to the views
 * in its row and detaches them again. Each lookup by id throws IllegalStateException naming the
 * field if the view is missing or has another type. unbind nulls the three fields and throws if it
 * runs a second time.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class MessagePersonListAdapter$Holder_ViewBinding implements Unbinder {
  private MessagePersonListAdapter.Holder target;

  @UiThread
  public MessagePersonListAdapter$Holder_ViewBinding(MessagePersonListAdapter.Holder target,
      View source) {
    this.target = target;

    target.parentImage = Utils.findRequiredViewAsType(source, R.id.parent_image, "field 'parentImage'", ImageView.class);
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePersonListAdapter.Holder target = this.target;
    // target was set to null by the first unbind, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentImage = null;
    target.parentNameTv = null;
    target.checkbox = null;
  }
}

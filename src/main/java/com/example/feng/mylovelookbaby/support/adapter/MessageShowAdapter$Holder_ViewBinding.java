/*
 * Attaches the avatar, title, sender, recipient, time and content views of a
 * MessageShowAdapter.Holder and releases them. The constructor finds each view by id, and
 * ButterKnife's Utils throws IllegalStateException with the field name when a view is missing or
 * has the wrong type. unbind clears the stored target first and then nulls all six fields, so a
 * second call throws.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class MessageShowAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fields it has to clear.
   */
  private MessageShowAdapter.Holder target;

  @UiThread
  public MessageShowAdapter$Holder_ViewBinding(MessageShowAdapter.Holder target, View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.reciverNameTv = Utils.findRequiredViewAsType(source, R.id.reciver_name_tv, "field 'reciverNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageShowAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.titleTv = null;
    target.nameTv = null;
    target.reciverNameTv = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}

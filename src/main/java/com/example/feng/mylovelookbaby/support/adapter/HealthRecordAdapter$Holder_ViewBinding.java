/*
 * Binds the nine views of a HealthRecordAdapter.Holder row to its fields and later clears them.
 * These are the avatar, the name, the clickable card, and three tag cards each paired with its
 * text view. Each id is found in the row's view and cast to the field's type, so a missing or
 * mismatched view fails at bind time. unbind drops the holder reference and nulls every field, and
 * it can run only once.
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

public class HealthRecordAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The bound holder. Set to null by unbind so that a repeated unbind throws
   * IllegalStateException.
   */
  private HealthRecordAdapter.Holder target;

  @UiThread
  public HealthRecordAdapter$Holder_ViewBinding(HealthRecordAdapter.Holder target, View source) {
    this.target = target;

    // Each tag card and its text are bound separately because setData hides the card and fills the
    // text independently.
    target.babyImage = Utils.findRequiredViewAsType(source, R.id.baby_image, "field 'babyImage'", ImageView.class);
    target.babyNameTv = Utils.findRequiredViewAsType(source, R.id.baby_name_tv, "field 'babyNameTv'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", CardView.class);
    target.tagOneTv = Utils.findRequiredViewAsType(source, R.id.tag_one_tv, "field 'tagOneTv'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", CardView.class);
    target.tagTwoTv = Utils.findRequiredViewAsType(source, R.id.tag_two_tv, "field 'tagTwoTv'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", CardView.class);
    target.tagMoreTv = Utils.findRequiredViewAsType(source, R.id.tag_more_tv, "field 'tagMoreTv'", TextView.class);
    target.tagMore = Utils.findRequiredViewAsType(source, R.id.tag_more, "field 'tagMore'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.babyImage = null;
    target.babyNameTv = null;
    target.itemBtn = null;
    target.tagOneTv = null;
    target.tag1 = null;
    target.tagTwoTv = null;
    target.tag2 = null;
    target.tagMoreTv = null;
    target.tagMore = null;
  }
}

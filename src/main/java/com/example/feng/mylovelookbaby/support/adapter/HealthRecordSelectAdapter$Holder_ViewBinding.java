/*
 * Looks up the eleven views of a selectable baby row for HealthRecordSelectAdapter.Holder and
 * releases them on unbind. Every id is required and cast to the stated type. A layout that lacks
 * one, or uses another view class, therefore fails at bind time with an exception naming the
 * field. unbind clears the stored target first, so it can run only once per binding, and a second
 * call throws.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class HealthRecordSelectAdapter$Holder_ViewBinding implements Unbinder {
  private HealthRecordSelectAdapter.Holder target;

  @UiThread
  public HealthRecordSelectAdapter$Holder_ViewBinding(HealthRecordSelectAdapter.Holder target,
      View source) {
    this.target = target;

    target.babyImage = Utils.findRequiredViewAsType(source, R.id.baby_image, "field 'babyImage'", ImageView.class);
    target.babyNameTv = Utils.findRequiredViewAsType(source, R.id.baby_name_tv, "field 'babyNameTv'", TextView.class);
    // The card fields tag1, tag2 and tagMore are the containers whose visibility the adapter
    // toggles, while the matching Tv fields hold their text.
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", CardView.class);
    target.tagOneTv = Utils.findRequiredViewAsType(source, R.id.tag_one_tv, "field 'tagOneTv'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", CardView.class);
    target.tagTwoTv = Utils.findRequiredViewAsType(source, R.id.tag_two_tv, "field 'tagTwoTv'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", CardView.class);
    target.tagMoreTv = Utils.findRequiredViewAsType(source, R.id.tag_more_tv, "field 'tagMoreTv'", TextView.class);
    target.tagMore = Utils.findRequiredViewAsType(source, R.id.tag_more, "field 'tagMore'", CardView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordSelectAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views referenced after unbinding.
    target.babyImage = null;
    target.babyNameTv = null;
    target.itemBtn = null;
    target.tagOneTv = null;
    target.tag1 = null;
    target.tagTwoTv = null;
    target.tag2 = null;
    target.tagMoreTv = null;
    target.tagMore = null;
    target.checkbox = null;
    target.label = null;
  }
}

/*
 * Binds and releases the three text views of an expandable-list child row for a ChildHolder.
 * ButterKnife.bind in the holder's constructor creates this class, and unbind clears both the
 * holder's fields and the stored target.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class HealthRecordExpandableListAdapter$ChildHolder_ViewBinding implements Unbinder {
  private HealthRecordExpandableListAdapter.ChildHolder target;

  @UiThread
  public HealthRecordExpandableListAdapter$ChildHolder_ViewBinding(
      HealthRecordExpandableListAdapter.ChildHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the inflated row and to be a TextView. Otherwise
    // ButterKnife throws an exception that names the field.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.illTv = Utils.findRequiredViewAsType(source, R.id.ill_tv, "field 'illTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordExpandableListAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.nameTv = null;
    target.illTv = null;
  }
}

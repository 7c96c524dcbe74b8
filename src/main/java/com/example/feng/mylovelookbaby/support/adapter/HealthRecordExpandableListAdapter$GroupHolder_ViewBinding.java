/*
 * Fills a GroupHolder's title, count and indicator views from an inflated group row, and releases
 * them later. The constructor does every lookup at once, and unbind reverses them in the same
 * field order.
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

public class HealthRecordExpandableListAdapter$GroupHolder_ViewBinding implements Unbinder {
  private HealthRecordExpandableListAdapter.GroupHolder target;

  @UiThread
  public HealthRecordExpandableListAdapter$GroupHolder_ViewBinding(
      HealthRecordExpandableListAdapter.GroupHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field
    // description.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordExpandableListAdapter.GroupHolder target = this.target;
    // The target is nulled before the fields, so a second unbind call finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.numberTv = null;
    target.label = null;
  }
}

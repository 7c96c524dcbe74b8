/*
 * Binds the five text view fields of TermListAdapter's row holder to the row's views and releases
 * them again. ButterKnife.bind in the holder constructor locates this class by name and runs the
 * constructor; unbind nulls the fields and throws if called a second time.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class TermListAdapter$Holder_ViewBinding implements Unbinder {
  private TermListAdapter.Holder target;

  @UiThread
  public TermListAdapter$Holder_ViewBinding(TermListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView.
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'timeLabel'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    target.updateBtn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'updateBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeLabel = null;
    target.startTimeTv = null;
    target.stopTimeTv = null;
    target.deleteBtn = null;
    target.updateBtn = null;
  }
}

/*
 * Connects a SelectPersonAdapter.Holder to its name text view by looking it up by id in the row
 * view, and clears that reference again in unbind().
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class SelectPersonAdapter$Holder_ViewBinding implements Unbinder {
  private SelectPersonAdapter.Holder target;

  @UiThread
  public SelectPersonAdapter$Holder_ViewBinding(SelectPersonAdapter.Holder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPersonAdapter.Holder target = this.target;
    // The first call already nulled the target, so a second unbind() call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}

/*
 * Connects a SearchListAdapter.ListViewHolder to its two text views. The constructor looks each
 * one up by id inside the row view and stores it in the holder, and unbind() later sets those
 * holder fields back to null.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class SearchListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.ListViewHolder target;

  @UiThread
  public SearchListAdapter$ListViewHolder_ViewBinding(SearchListAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view is not a TextView, so
    // the row layout must contain both views.
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    target.parentPhoneTv = Utils.findRequiredViewAsType(source, R.id.parent_phone_tv, "field 'parentPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.ListViewHolder target = this.target;
    // The target is read into a local and the field is nulled first, so a second unbind() call
    // finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentNameTv = null;
    target.parentPhoneTv = null;
  }
}

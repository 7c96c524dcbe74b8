/*
 * Binds the two text views of a news list row holder to the matching views in its row layout,
 * looking each one up by id, and clears them again on unbind.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class NewsListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.ListViewHolder target;

  @UiThread
  public NewsListAdapter$ListViewHolder_ViewBinding(NewsListAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the row layout has no view
    // with this id or that view is not a TextView.
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.gradeNameTv = Utils.findRequiredViewAsType(source, R.id.grade_name_tv, "field 'gradeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call throws instead of silently
    // nulling the fields again.
    this.target = null;

    target.classNameTv = null;
    target.gradeNameTv = null;
  }
}

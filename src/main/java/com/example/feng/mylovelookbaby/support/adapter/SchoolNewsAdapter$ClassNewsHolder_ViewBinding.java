/*
 * Ties the six view fields of a SchoolNewsAdapter.ClassNewsHolder to the views with matching ids
 * inside its row: the head image, the name, creation time and content text, the picture grid and
 * the delete button. unbind releases the same six fields and clears the stored holder, so it works
 * once per binding object.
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
import com.example.uilibrary.ninergridview.NineGridView;

public class SchoolNewsAdapter$ClassNewsHolder_ViewBinding implements Unbinder {
  private SchoolNewsAdapter.ClassNewsHolder target;

  @UiThread
  public SchoolNewsAdapter$ClassNewsHolder_ViewBinding(SchoolNewsAdapter.ClassNewsHolder target,
      View source) {
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTimeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The view under this id must be a NineGridView; any other type makes the lookup throw.
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nine_grid, "field 'nineGrid'", NineGridView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolNewsAdapter.ClassNewsHolder target = this.target;
    // Guards against a second unbind, which would otherwise null the fields again on a holder that
    // has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.nameTv = null;
    target.createTimeTv = null;
    target.contentTv = null;
    target.nineGrid = null;
    target.deleteBtn = null;
  }
}

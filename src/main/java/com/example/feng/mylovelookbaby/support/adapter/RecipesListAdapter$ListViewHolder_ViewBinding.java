/*
 * Binds the thumbnail ImageView and the name TextView of a RecipesListAdapter.ListViewHolder to
 * the views found by id in its row, and unbind sets both back to null. Calling unbind a second
 * time throws.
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

public class RecipesListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private RecipesListAdapter.ListViewHolder target;

  @UiThread
  public RecipesListAdapter$ListViewHolder_ViewBinding(RecipesListAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or the view has another type.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipesListAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.nameTv = null;
  }
}

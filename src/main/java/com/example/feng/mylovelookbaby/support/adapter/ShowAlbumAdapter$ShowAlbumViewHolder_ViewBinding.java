/*
 * Connects a ShowAlbumAdapter.ShowAlbumViewHolder to its picture and delete-marker image views by
 * looking each one up by id in the row view. unbind() clears both holder references.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class ShowAlbumAdapter$ShowAlbumViewHolder_ViewBinding implements Unbinder {
  private ShowAlbumAdapter.ShowAlbumViewHolder target;

  @UiThread
  public ShowAlbumAdapter$ShowAlbumViewHolder_ViewBinding(
      ShowAlbumAdapter.ShowAlbumViewHolder target, View source) {
    this.target = target;

    target.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", ImageView.class);
    // Either lookup throws if its id is absent or the view is not an ImageView.
    target.deleteLabel = Utils.findRequiredViewAsType(source, R.id.delete_label, "field 'deleteLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAlbumAdapter.ShowAlbumViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind() throws rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectImage = null;
    target.deleteLabel = null;
  }
}

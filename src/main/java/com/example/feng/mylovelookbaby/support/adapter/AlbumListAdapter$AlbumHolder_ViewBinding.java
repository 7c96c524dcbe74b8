/*
 * Looks up the four views of an album list row by resource id and stores them in the holder's
 * fields, then clears them again on unbind. The constructor is marked for the UI thread. Unbind
 * works once per binding, because it drops its own target reference and a second call throws
 * IllegalStateException.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AlbumListAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private AlbumListAdapter.AlbumHolder target;

  @UiThread
  public AlbumListAdapter$AlbumHolder_ViewBinding(AlbumListAdapter.AlbumHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row view or the view is of another type.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.albumNameTv = Utils.findRequiredViewAsType(source, R.id.album_name_tv, "field 'albumNameTv'", TextView.class);
    target.albumNumberTv = Utils.findRequiredViewAsType(source, R.id.album_number_tv, "field 'albumNumberTv'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListAdapter.AlbumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.albumNameTv = null;
    target.albumNumberTv = null;
    target.itemBtn = null;
  }
}

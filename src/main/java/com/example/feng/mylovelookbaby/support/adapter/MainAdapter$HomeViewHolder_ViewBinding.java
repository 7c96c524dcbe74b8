/*
 * Binds the icon, title and info views of a home list row into MainAdapter.HomeViewHolder and
 * clears them on unbind. Each lookup throws if the id is absent or of another type. A second
 * unbind throws because the target is already null.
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

public class MainAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.HomeViewHolder target;

  @UiThread
  public MainAdapter$HomeViewHolder_ViewBinding(MainAdapter.HomeViewHolder target, View source) {
    this.target = target;

    // itemLabel must be an ImageView because setData calls setImageResource on it.
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLabel = null;
    target.titleTv = null;
    target.infoTv = null;
  }
}

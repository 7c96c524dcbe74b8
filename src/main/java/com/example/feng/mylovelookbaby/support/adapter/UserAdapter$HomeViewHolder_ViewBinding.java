/*
 * Binds the image, text and clickable container fields of UserAdapter's row holder to the row's
 * views, and clears them again on unbind. ButterKnife.bind in the holder constructor finds this
 * class by name; unbind throws if the bindings were already cleared.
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

public class UserAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.HomeViewHolder target;

  @UiThread
  public UserAdapter$HomeViewHolder_ViewBinding(UserAdapter.HomeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type.
    target.itemLable = Utils.findRequiredViewAsType(source, R.id.item_lable, "field 'itemLable'", ImageView.class);
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLable = null;
    target.itemTv = null;
    target.itemBtn = null;
  }
}

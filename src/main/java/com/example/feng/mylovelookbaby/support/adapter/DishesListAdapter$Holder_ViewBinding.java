/*
 * Binds the five views of a DishesListAdapter.Holder row (image, name, minus button, count and
 * plus button) to the holder's fields, and later clears them. Each id is looked up in the row's
 * view and cast to its field's type, so a missing or mismatched view fails at bind time. unbind
 * nulls the holder reference first and then each field, and a second call throws.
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

public class DishesListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The bound holder. Being null marks this binding as already cleared.
   */
  private DishesListAdapter.Holder target;

  @UiThread
  public DishesListAdapter$Holder_ViewBinding(DishesListAdapter.Holder target, View source) {
    this.target = target;

    target.dishesImage = Utils.findRequiredViewAsType(source, R.id.dishes_image, "field 'dishesImage'", ImageView.class);
    target.dishesNameTv = Utils.findRequiredViewAsType(source, R.id.dishes_name_tv, "field 'dishesNameTv'", TextView.class);
    target.dishesRemoveBtn = Utils.findRequiredViewAsType(source, R.id.dishes_remove_btn, "field 'dishesRemoveBtn'", ImageView.class);
    target.dishesNumberTv = Utils.findRequiredViewAsType(source, R.id.dishes_number_tv, "field 'dishesNumberTv'", TextView.class);
    target.dishesAddBtn = Utils.findRequiredViewAsType(source, R.id.dishes_add_btn, "field 'dishesAddBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dishesImage = null;
    target.dishesNameTv = null;
    target.dishesRemoveBtn = null;
    target.dishesNumberTv = null;
    target.dishesAddBtn = null;
  }
}

/*
 * Wires DishesAddActivity's layout to its fields and click handler. The constructor looks up each
 * view by id, stores it in the matching field, and gives the back, image and submit views a
 * debouncing listener that forwards to onViewClicked. The three clickable views are also kept here
 * so that unbind can detach their listeners. unbind clears the fields and listeners and may run
 * only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class DishesAddActivity_ViewBinding implements Unbinder {
  private DishesAddActivity target;

  private View view2131296301;

  private View view2131296408;

  private View view2131296771;

  @UiThread
  public DishesAddActivity_ViewBinding(DishesAddActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishesAddActivity_ViewBinding(final DishesAddActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has a different
    // type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // The debouncing listener drops a second tap that lands before the first has been handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dishes_image, "field 'dishesImage' and method 'onViewClicked'");
    target.dishesImage = Utils.castView(view, R.id.dishes_image, "field 'dishesImage'", ImageView.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesAddActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.nameEdit = null;
    target.dishesImage = null;
    target.submitBtn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}

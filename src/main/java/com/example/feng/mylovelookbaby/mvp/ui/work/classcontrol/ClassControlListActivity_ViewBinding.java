/*
 * Connects ClassControlListActivity's annotated fields and click handler to views in its layout,
 * and undoes that on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one looks up each required id, casts the view to the field's type and stores it. It
 * also routes clicks on the back and add buttons to onViewClicked through a debouncing listener
 * that drops rapid repeat clicks. unbind may run once: it clears the target's fields, detaches
 * both click listeners and drops its own references.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class ClassControlListActivity_ViewBinding implements Unbinder {
  private ClassControlListActivity target;

  /**
   * Kept so that unbind can remove the click listeners set on these views.
   */
  private View backBtnView;
  private View addBtnView;

  @UiThread
  public ClassControlListActivity_ViewBinding(ClassControlListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassControlListActivity_ViewBinding(final ClassControlListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassControlListActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.addBtn = null;
    target.frefreshLayout = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}

/*
 * Binds PlayTimeControlActivity's title, back button, add button and refresh layout by id. Clicks
 * on both buttons reach onViewClicked through debounced listeners. The one-argument constructor
 * binds against the activity window's decor view. unbind nulls every field, removes both
 * listeners, and throws IllegalStateException if called twice.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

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

public class PlayTimeControlActivity_ViewBinding implements Unbinder {
  private PlayTimeControlActivity target;

  private View view2131296301;

  private View view2131296284;

  @UiThread
  public PlayTimeControlActivity_ViewBinding(PlayTimeControlActivity target) {
    // Binding through the decor view needs the content view set first; otherwise the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayTimeControlActivity_ViewBinding(final PlayTimeControlActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The view found here is cast-checked into backBtn and also kept in the field below, so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    view2131296284 = view;
    // Both listeners call the same onViewClicked, which tells the two buttons apart by their view
    // id.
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
    PlayTimeControlActivity target = this.target;
    // Clearing target before releasing the views makes any later unbind call fail at once, without
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.addBtn = null;
    target.frefreshLayout = null;

    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
  }
}

/*
 * Connects HealthRecordShowActivity's annotated fields to the views in its layout and routes
 * clicks on the back button and the note text to onViewClicked. The constructor looks up each view
 * by id and fails with an exception if a view is absent or of the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears every bound field and
 * may run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.ratingbar.RatingBar;
import com.example.uilibrary.select.MySelectBar;
import com.tmall.ultraviewpager.UltraViewPager;

public class HealthRecordShowActivity_ViewBinding implements Unbinder {
  private HealthRecordShowActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131296301;

  /**
   * Holds the note text view so unbind can remove its click listener.
   */
  private View view2131296527;

  @UiThread
  public HealthRecordShowActivity_ViewBinding(HealthRecordShowActivity target) {
    // Without an explicit source view, lookups run on the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRecordShowActivity_ViewBinding(final HealthRecordShowActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", UltraViewPager.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.temperatureBar = Utils.findRequiredViewAsType(source, R.id.temperature_bar, "field 'temperatureBar'", MySelectBar.class);
    target.sleepBar = Utils.findRequiredViewAsType(source, R.id.sleep_bar, "field 'sleepBar'", MySelectBar.class);
    target.dietBar = Utils.findRequiredViewAsType(source, R.id.diet_bar, "field 'dietBar'", MySelectBar.class);
    target.defecateBar = Utils.findRequiredViewAsType(source, R.id.defecate_bar, "field 'defecateBar'", MySelectBar.class);
    target.abnormalRv = Utils.findRequiredViewAsType(source, R.id.abnormal_rv, "field 'abnormalRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.info_tv, "field 'infoTv' and method 'onViewClicked'");
    target.infoTv = Utils.castView(view, R.id.info_tv, "field 'infoTv'", TextView.class);
    view2131296527 = view;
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
    HealthRecordShowActivity target = this.target;
    // target is nulled right after this check, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.addBtn = null;
    target.toolBar = null;
    target.ultraViewpager = null;
    target.ratingbar = null;
    target.temperatureBar = null;
    target.sleepBar = null;
    target.dietBar = null;
    target.defecateBar = null;
    target.abnormalRv = null;
    target.infoTv = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}

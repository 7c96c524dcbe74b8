/*
 * Finds each view the add-record screen uses inside a given root view, checks its type and stores
 * it in the matching field of HealthRecordAddActivity. Clicks on the back, add and info views all
 * go to the activity's single onViewClicked method. The constructor does every lookup and listener
 * setup at once. unbind undoes that work: it nulls the activity's view fields, then removes the
 * three click listeners through the views kept in this object. unbind works only once, and a
 * second call throws IllegalStateException.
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

public class HealthRecordAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private HealthRecordAddActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's own field has been
   * nulled.
   */
  private View backBtnClickView;
  private View addBtnClickView;
  private View infoTvClickView;

  @UiThread
  public HealthRecordAddActivity_ViewBinding(HealthRecordAddActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRecordAddActivity_ViewBinding(final HealthRecordAddActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // findRequiredView throws if the id is absent, and the description text becomes part of that
    // error; castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnClickView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so the activity has to tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are found and cast in a single step.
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
    infoTvClickView = view;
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
    HealthRecordAddActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on fields that are already null.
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

    // Removing the listeners drops the anonymous objects that hold a reference to the activity.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
    infoTvClickView.setOnClickListener(null);
    infoTvClickView = null;
  }
}

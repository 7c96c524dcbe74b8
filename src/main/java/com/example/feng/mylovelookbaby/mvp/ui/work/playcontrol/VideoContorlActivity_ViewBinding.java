/*
 * Connects VideoContorlActivity's title, tab and pager fields to its layout and routes back button
 * clicks to onViewClicked. unbind reverses this and can run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.viewpager.MyViewPager;

public class VideoContorlActivity_ViewBinding implements Unbinder {
  private VideoContorlActivity target;

  /**
   * Back button view, stored only so unbind can clear its listener; the activity has no field for
   * it.
   */
  private View view2131296301;

  @UiThread
  public VideoContorlActivity_ViewBinding(VideoContorlActivity target) {
    // Binds against the activity's decor view, so the ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoContorlActivity_ViewBinding(final VideoContorlActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    // Only the click is bound here, but a missing back_btn still fails at bind time because the
    // view is required.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoContorlActivity target = this.target;
    // A second call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tabTitle = null;
    target.viewPager = null;

    // Detaching the listener drops its reference to the activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
  }
}

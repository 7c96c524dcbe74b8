/*
 * Connects TeacherSelectListActivity's four @BindView fields to views found by id, and routes
 * clicks on the back and submit buttons to onViewClicked. The one-argument constructor searches
 * the window's decor view, so it works only once the content view is set. findRequired* calls fail
 * fast if a view is missing or of the wrong type. unbind reverses everything and may be called
 * only once.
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

public class TeacherSelectListActivity_ViewBinding implements Unbinder {
  private TeacherSelectListActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296301;

  private View view2131296771;

  @UiThread
  public TeacherSelectListActivity_ViewBinding(TeacherSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherSelectListActivity_ViewBinding(final TeacherSelectListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // DebouncingOnClickListener ignores rapid repeat taps; the clicked view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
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
    TeacherSelectListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.frefreshLayout = null;
    target.submitBtn = null;

    // Listeners are removed so the views no longer reference the activity through target.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}

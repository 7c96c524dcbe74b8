/*
 * Connects the course-list screen's title, two buttons and two course grids to its activity by
 * view id. Back and add clicks both go to the activity's onViewClicked, while the two
 * RecyclerViews are stored with no listener. unbind clears every field and listener once and
 * throws if called again.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  /**
   * Only the two clickable views are kept, because only they have listeners to remove on unbind.
   */
  private View backBtnView;

  private View addBtnView;

  /**
   * Searches from the window's decor view, so the ids may sit anywhere in the activity's layout.
   */
  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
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
    // Here add_btn is cast to TextView; the layout must use a TextView (or subclass) for that id
    // or the cast fails with this description.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grids are found after the buttons, but all five views are required, so a missing id
    // stops the binding.
    target.systemCourseRv = Utils.findRequiredViewAsType(source, R.id.system_course_rv, "field 'systemCourseRv'", RecyclerView.class);
    target.userCourseRv = Utils.findRequiredViewAsType(source, R.id.user_course_rv, "field 'userCourseRv'", RecyclerView.class);
  }

  /**
   * Clearing target first makes a second call fail instead of dereferencing already-nulled views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.addBtn = null;
    target.systemCourseRv = null;
    target.userCourseRv = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}

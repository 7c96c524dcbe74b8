/*
 * Connects the course-table screen's bar, two tables and buttons to its activity by view id. Five
 * views send clicks to the activity's onViewClicked; the activity gets fields for three of them
 * plus the title, top bar and two RecyclerViews. The ll_title and delete_class_btn views are bound
 * only for clicks, with no activity field, so this binding is what holds their references. unbind
 * nulls all seven fields, detaches all five listeners and can run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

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

public class CourseTableActivity_ViewBinding implements Unbinder {
  private CourseTableActivity target;

  private View backBtnView;

  private View addBtnView;

  private View addClassBtnView;

  /**
   * Held here only; the activity has no field for this view, so unbind is the only place its
   * listener is removed.
   */
  private View llTitleView;

  private View deleteClassBtnView;

  /**
   * Uses the decor view so lookups cover the whole window.
   */
  @UiThread
  public CourseTableActivity_ViewBinding(CourseTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTableActivity_ViewBinding(final CourseTableActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    // On this screen add_btn must be an ImageView (or subclass), unlike the course list screen,
    // where the same id is cast to TextView.
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top bar and both tables have no listeners, so only their activity fields are set.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.tableRv = Utils.findRequiredViewAsType(source, R.id.table_rv, "field 'tableRv'", RecyclerView.class);
    target.tableLeftRv = Utils.findRequiredViewAsType(source, R.id.table_left_rv, "field 'tableLeftRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_class_btn, "field 'addClassBtn' and method 'onViewClicked'");
    target.addClassBtn = Utils.castView(view, R.id.add_class_btn, "field 'addClassBtn'", TextView.class);
    addClassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the handler, because no field is bound for this view.
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onViewClicked'");
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like ll_title, this view has no activity field, so clicks reach onViewClicked but the
    // activity cannot hold it directly.
    view = Utils.findRequiredView(source, R.id.delete_class_btn, "method 'onViewClicked'");
    deleteClassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is nulled before anything else is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven views that have activity fields are nulled here; the two click-only views are
    // cleared through their stored references below.
    target.backBtn = null;
    target.titleTv = null;
    target.addBtn = null;
    target.topBar = null;
    target.tableRv = null;
    target.tableLeftRv = null;
    target.addClassBtn = null;

    // All five listeners are removed so the views no longer reference the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    addClassBtnView.setOnClickListener(null);
    addClassBtnView = null;
    llTitleView.setOnClickListener(null);
    llTitleView = null;
    deleteClassBtnView.setOnClickListener(null);
    deleteClassBtnView = null;
  }
}

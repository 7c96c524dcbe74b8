/*
 * Connects AddOrUpdateCourseActivity's annotated fields to the views in its layout and wires the
 * back, submit and delete buttons to its onViewClicked. The constructor looks up each view by id
 * under a root view and assigns it to the matching field. It also keeps each clickable view in a
 * field of its own so that unbind can later detach that view's listener. unbind clears every bound
 * field and listener, and it may run only once per binding.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AddOrUpdateCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddOrUpdateCourseActivity target;

  private View view2131296301;

  private View view2131296771;

  private View view2131296395;

  @UiThread
  public AddOrUpdateCourseActivity_ViewBinding(AddOrUpdateCourseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view has to be set
    // already or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrUpdateCourseActivity_ViewBinding(final AddOrUpdateCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is missing from the layout, and the quoted field
    // description appears in the error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. All three buttons forward to the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'courseTv'", EditText.class);
    target.selectColorView = Utils.findRequiredView(source, R.id.select_color_view, "field 'selectColorView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    view2131296395 = view;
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
    AddOrUpdateCourseActivity target = this.target;
    // A second call throws instead of silently clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.courseTv = null;
    target.selectColorView = null;
    target.recyclerView = null;
    target.submitBtn = null;
    target.deleteBtn = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, alongside
    // the field nulling above.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}

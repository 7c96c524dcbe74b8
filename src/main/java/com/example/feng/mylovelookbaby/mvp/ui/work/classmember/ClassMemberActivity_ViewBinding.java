/*
 * Finds ClassMemberActivity's title, back button and refresh layout by id and sends back-button
 * clicks to onViewClicked. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind clears the fields and the listener, and fails if called
 * twice.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classmember;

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

public class ClassMemberActivity_ViewBinding implements Unbinder {
  private ClassMemberActivity target;

  /**
   * Only the back button is clickable, so it is the one view kept for detaching in unbind.
   */
  private View view2131296301;

  @UiThread
  public ClassMemberActivity_ViewBinding(ClassMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassMemberActivity_ViewBinding(final ClassMemberActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.frefreshLayout = null;

    view2131296301.setOnClickListener(null);
    view2131296301 = null;
  }
}

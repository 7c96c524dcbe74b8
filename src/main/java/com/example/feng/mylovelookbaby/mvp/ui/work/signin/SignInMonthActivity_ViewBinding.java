/*
 * Binds the views of a SignInMonthActivity layout to the activity's fields and sends clicks on the
 * back button and the time button to its onViewClicked(View). unbind later clears those fields and
 * detaches both click listeners. The one-argument constructor searches from the activity window's
 * decor view, so it must run after the activity's content view is set.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class SignInMonthActivity_ViewBinding implements Unbinder {
  private SignInMonthActivity target;

  /**
   * Holds the back button view so unbind can still remove its click listener after the target's
   * fields are cleared.
   */
  private View view2131296301;

  private View view2131296808;

  @UiThread
  public SignInMonthActivity_ViewBinding(SignInMonthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInMonthActivity_ViewBinding(final SignInMonthActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // This is a required lookup: if the layout has no such view, the call fails with the quoted
    // description in its message instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, so the clicked view is passed on for the activity to
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'timeBtn' and method 'onViewClicked'");
    target.timeBtn = Utils.castView(view, R.id.time_btn, "field 'timeBtn'", LinearLayout.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInMonthActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.userImage = null;
    target.nameTv = null;
    target.timeTv = null;
    target.timeBtn = null;
    target.expandList = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
  }
}

/*
 * Binds the title text, back button and date picker of a SignInMonthShowActivity layout into its
 * fields, and sends back-button clicks to its no-argument onViewClicked. unbind clears the fields
 * and detaches the listener. The one-argument constructor searches from the activity window's
 * decor view.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.date.views.DatePicker;

public class SignInMonthShowActivity_ViewBinding implements Unbinder {
  private SignInMonthShowActivity target;

  /**
   * Held so unbind can remove the back button's listener after the fields are cleared.
   */
  private View view2131296301;

  @UiThread
  public SignInMonthShowActivity_ViewBinding(SignInMonthShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInMonthShowActivity_ViewBinding(final SignInMonthShowActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // A required lookup fails with the quoted description when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInMonthShowActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.datePicker = null;

    view2131296301.setOnClickListener(null);
    view2131296301 = null;
  }
}

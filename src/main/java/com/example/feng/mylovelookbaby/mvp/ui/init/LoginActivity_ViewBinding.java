/*
 * Connects LoginActivity to its layout. It looks up both input fields and the four buttons by id
 * into the activity's fields, and sends clicks on the two clear buttons, the visibility toggle and
 * the login button to onViewClicked. unbind clears all six fields, detaches the four listeners and
 * refuses a second call.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to reject a repeat call.
   */
  private LoginActivity target;

  /**
   * Keeps the clear-account button view so its listener can be removed in unbind.
   */
  private View view2131296358;

  /**
   * Keeps the clear-password button view for the same purpose.
   */
  private View view2131296359;

  /**
   * Keeps the password visibility toggle view.
   */
  private View view2131296619;

  /**
   * Keeps the login button view.
   */
  private View view2131296567;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, so a layout change breaks at
    // bind time rather than later as a null field.
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_account_btn, "field 'cleanAccountBtn' and method 'onViewClicked'");
    target.cleanAccountBtn = Utils.castView(view, R.id.clean_account_btn, "field 'cleanAccountBtn'", ImageView.class);
    view2131296358 = view;
    // All four listeners go to the same onViewClicked, which tells the buttons apart by view id;
    // the debouncing wrapper filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_password_btn, "field 'cleanPasswordBtn' and method 'onViewClicked'");
    target.cleanPasswordBtn = Utils.castView(view, R.id.clean_password_btn, "field 'cleanPasswordBtn'", ImageView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_control_btn, "field 'passwordControlBtn' and method 'onViewClicked'");
    target.passwordControlBtn = Utils.castView(view, R.id.password_control_btn, "field 'passwordControlBtn'", ImageView.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view2131296567 = view;
    // Debouncing here keeps quick repeated taps on login from each calling the presenter.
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
    LoginActivity target = this.target;
    // The target is read and then cleared first, so any later call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEdit = null;
    target.cleanAccountBtn = null;
    target.passwordEdit = null;
    target.cleanPasswordBtn = null;
    target.passwordControlBtn = null;
    target.loginBtn = null;

    // Each kept view has its listener removed before the reference is dropped, so the buttons stop
    // calling into the finished activity.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}

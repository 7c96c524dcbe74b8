/*
 * Binds the views of a password-change screen to the fields of PasswordUpdateActivity and sends
 * clicks on its eight clickable views to that activity's one onViewClicked method. The constructor
 * finds each view in the given root by id, casts it to the field's type, and keeps every clickable
 * view in this object. It keeps them so that unbind can later detach their listeners. unbind
 * clears the activity's twelve view fields and all eight listeners, and a second call throws. The
 * order is: construct on the UI thread, use the views, then call unbind at most once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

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

public class PasswordUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PasswordUpdateActivity target;

  /**
   * Click views are held here, apart from the activity's fields, so that unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View backBtnClickView;

  private View cleanPasswordOldBtnClickView;

  private View passwordOldControlBtnClickView;

  private View cleanPasswordNewBtnClickView;

  private View passwordNewControlBtnClickView;

  private View cleanPasswordRepeatBtnClickView;

  private View passwordRepeatControlBtnClickView;

  private View submitBtnClickView;

  @UiThread
  public PasswordUpdateActivity_ViewBinding(PasswordUpdateActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window can be
    // found. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordUpdateActivity_ViewBinding(final PasswordUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // For a clickable view, the raw View is fetched once, cast for the field, and reused as the
    // listener host. The field and the stored click view are therefore the same object.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnClickView = view;
    // DebouncingOnClickListener ignores taps that land before the main thread re-enables clicks,
    // so a quick double tap on back gives one call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, and the activity tells
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.passwordOldEdit = Utils.findRequiredViewAsType(source, R.id.password_old_edit, "field 'passwordOldEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_password_old_btn, "field 'cleanPasswordOldBtn' and method 'onViewClicked'");
    target.cleanPasswordOldBtn = Utils.castView(view, R.id.clean_password_old_btn, "field 'cleanPasswordOldBtn'", ImageView.class);
    cleanPasswordOldBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each password group (old, new, repeat) is bound in the same order: edit text, clear button,
    // then control button. Each button forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.password_old_control_btn, "field 'passwordOldControlBtn' and method 'onViewClicked'");
    target.passwordOldControlBtn = Utils.castView(view, R.id.password_old_control_btn, "field 'passwordOldControlBtn'", ImageView.class);
    passwordOldControlBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordNewEdit = Utils.findRequiredViewAsType(source, R.id.password_new_edit, "field 'passwordNewEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_password_new_btn, "field 'cleanPasswordNewBtn' and method 'onViewClicked'");
    target.cleanPasswordNewBtn = Utils.castView(view, R.id.clean_password_new_btn, "field 'cleanPasswordNewBtn'", ImageView.class);
    cleanPasswordNewBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_new_control_btn, "field 'passwordNewControlBtn' and method 'onViewClicked'");
    target.passwordNewControlBtn = Utils.castView(view, R.id.password_new_control_btn, "field 'passwordNewControlBtn'", ImageView.class);
    passwordNewControlBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordRepeatEdit = Utils.findRequiredViewAsType(source, R.id.password_repeat_edit, "field 'passwordRepeatEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_password_repeat_btn, "field 'cleanPasswordRepeatBtn' and method 'onViewClicked'");
    target.cleanPasswordRepeatBtn = Utils.castView(view, R.id.clean_password_repeat_btn, "field 'cleanPasswordRepeatBtn'", ImageView.class);
    cleanPasswordRepeatBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_repeat_control_btn, "field 'passwordRepeatControlBtn' and method 'onViewClicked'");
    target.passwordRepeatControlBtn = Utils.castView(view, R.id.password_repeat_control_btn, "field 'passwordRepeatControlBtn'", ImageView.class);
    passwordRepeatControlBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is a TextView, not an ImageView, so the cast uses TextView. A layout that gives this
    // id another type makes construction throw.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnClickView = view;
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
    PasswordUpdateActivity target = this.target;
    // Copying target into a local lets the fields below be cleared after this.target is nulled.
    // The null check makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree, so the views are
    // not held after unbind.
    target.titleTv = null;
    target.backBtn = null;
    target.passwordOldEdit = null;
    target.cleanPasswordOldBtn = null;
    target.passwordOldControlBtn = null;
    target.passwordNewEdit = null;
    target.cleanPasswordNewBtn = null;
    target.passwordNewControlBtn = null;
    target.passwordRepeatEdit = null;
    target.cleanPasswordRepeatBtn = null;
    target.passwordRepeatControlBtn = null;
    target.submitBtn = null;

    // Listeners are removed before the click views are dropped. Each anonymous listener captures
    // target, and a view that outlives this binding would otherwise keep the activity reachable.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    cleanPasswordOldBtnClickView.setOnClickListener(null);
    cleanPasswordOldBtnClickView = null;
    passwordOldControlBtnClickView.setOnClickListener(null);
    passwordOldControlBtnClickView = null;
    cleanPasswordNewBtnClickView.setOnClickListener(null);
    cleanPasswordNewBtnClickView = null;
    passwordNewControlBtnClickView.setOnClickListener(null);
    passwordNewControlBtnClickView = null;
    cleanPasswordRepeatBtnClickView.setOnClickListener(null);
    cleanPasswordRepeatBtnClickView = null;
    passwordRepeatControlBtnClickView.setOnClickListener(null);
    passwordRepeatControlBtnClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
  }
}

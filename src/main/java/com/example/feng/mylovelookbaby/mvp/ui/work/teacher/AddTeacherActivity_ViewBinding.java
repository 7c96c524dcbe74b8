/*
 * Butter Knife binding for AddTeacherActivity. The constructor looks up each view by id and
 * assigns it to the activity's field. For the six clickable views it also keeps a reference and
 * attaches a listener that forwards to onViewClicked. unbind() reverses this by nulling the fields
 * and detaching the listeners, and each binding can be unbound only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AddTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already released.
   */
  private AddTeacherActivity target;

  /**
   * Kept so that unbind() can detach the listeners after the activity's fields have been nulled.
   */
  private View backBtnView;
  private View teacherHeadImageView;
  private View birthdayBtnView;
  private View sexBtnView;
  private View educationBtnView;
  private View submitBtnView;

  @UiThread
  public AddTeacherActivity_ViewBinding(AddTeacherActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeacherActivity_ViewBinding(final AddTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the description
    // string names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before calling onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_head_image, "field 'teacherHeadImage' and method 'onViewClicked'");
    target.teacherHeadImage = Utils.castView(view, R.id.teacher_head_image, "field 'teacherHeadImage'", ImageView.class);
    teacherHeadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need no stored reference for unbind().
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_btn, "field 'birthdayBtn' and method 'onViewClicked'");
    target.birthdayBtn = Utils.castView(view, R.id.birthday_btn, "field 'birthdayBtn'", LinearLayout.class);
    birthdayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_btn, "field 'sexBtn' and method 'onViewClicked'");
    target.sexBtn = Utils.castView(view, R.id.sex_btn, "field 'sexBtn'", LinearLayout.class);
    sexBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.educationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'educationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.education_btn, "field 'educationBtn' and method 'onViewClicked'");
    target.educationBtn = Utils.castView(view, R.id.education_btn, "field 'educationBtn'", LinearLayout.class);
    educationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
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
    AddTeacherActivity target = this.target;
    // A second unbind() throws here instead of failing later on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.teacherHeadImage = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.birthdayTv = null;
    target.birthdayBtn = null;
    target.sexTv = null;
    target.sexBtn = null;
    target.educationTv = null;
    target.educationBtn = null;
    target.submitBtn = null;

    // Detaching each listener drops the anonymous listeners that hold a reference to the target
    // activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    teacherHeadImageView.setOnClickListener(null);
    teacherHeadImageView = null;
    birthdayBtnView.setOnClickListener(null);
    birthdayBtnView = null;
    sexBtnView.setOnClickListener(null);
    sexBtnView = null;
    educationBtnView.setOnClickListener(null);
    educationBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}

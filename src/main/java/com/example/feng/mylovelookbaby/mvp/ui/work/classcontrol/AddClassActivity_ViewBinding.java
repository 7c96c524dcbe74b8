/*
 * Connects AddClassActivity's annotated fields to the views in its layout and sends clicks on the
 * back, grade type, teacher, device and submit views to onViewClicked. The constructor looks up
 * each required view by id, casts it and keeps the clickable ones so that unbind can detach their
 * listeners. unbind runs once: it clears the activity's view fields and listeners, and a second
 * call throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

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

/**
 * Holds the target and the five clickable views between binding and unbind.
 */
public class AddClassActivity_ViewBinding implements Unbinder {
  private AddClassActivity target;

  private View backBtnView;
  private View gradeTypeBtnView;
  private View teacherBtnView;
  private View deviceBtnView;
  private View submitBtnView;

  /**
   * Binds against the window's decor view, so the layout must already be set before this is
   * constructed.
   */
  @UiThread
  public AddClassActivity_ViewBinding(AddClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassActivity_ViewBinding(final AddClassActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener ignores rapid repeated clicks before handing the view to
    // onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grade_type_btn, "field 'gradeTypeBtn' and method 'onViewClicked'");
    target.gradeTypeBtn = Utils.castView(view, R.id.grade_type_btn, "field 'gradeTypeBtn'", LinearLayout.class);
    gradeTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teacher_btn, "field 'teacherBtn' and method 'onViewClicked'");
    target.teacherBtn = Utils.castView(view, R.id.teacher_btn, "field 'teacherBtn'", LinearLayout.class);
    teacherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'deviceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_btn, "field 'deviceBtn' and method 'onViewClicked'");
    target.deviceBtn = Utils.castView(view, R.id.device_btn, "field 'deviceBtn'", LinearLayout.class);
    deviceBtnView = view;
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
    AddClassActivity target = this.target;
    // Clearing target first makes a second unbind fail here and not while touching views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.nameEdit = null;
    target.typeTv = null;
    target.gradeTypeBtn = null;
    target.teacherTv = null;
    target.teacherBtn = null;
    target.deviceTv = null;
    target.deviceBtn = null;
    target.submitBtn = null;

    // Listeners are removed so the released views no longer point back into the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    gradeTypeBtnView.setOnClickListener(null);
    gradeTypeBtnView = null;
    teacherBtnView.setOnClickListener(null);
    teacherBtnView = null;
    deviceBtnView.setOnClickListener(null);
    deviceBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}

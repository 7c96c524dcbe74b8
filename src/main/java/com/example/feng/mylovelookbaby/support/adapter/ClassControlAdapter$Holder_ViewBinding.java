/*
 * Binds the class row's image, two text views, delete button and clickable content area from the
 * row view into a ClassControlAdapter.Holder, and nulls them all on unbind. Unbind works only
 * once: it drops its target and throws IllegalStateException if called again.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class ClassControlAdapter$Holder_ViewBinding implements Unbinder {
  private ClassControlAdapter.Holder target;

  @UiThread
  public ClassControlAdapter$Holder_ViewBinding(ClassControlAdapter.Holder target,
      View source) {
    this.target = target;

    target.classImage = Utils.findRequiredViewAsType(source, R.id.class_image, "field 'classImage'", ImageView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.gradeNameTv = Utils.findRequiredViewAsType(source, R.id.grade_name_tv, "field 'gradeNameTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    // llContent is found by the item_btn id without a type check, which matches its plain View
    // type in the holder; the lookup still throws if the id is missing.
    target.llContent = Utils.findRequiredView(source, R.id.item_btn, "field 'llContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassControlAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classImage = null;
    target.classNameTv = null;
    target.gradeNameTv = null;
    target.deleteBtn = null;
    target.llContent = null;
  }
}

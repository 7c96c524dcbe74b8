/*
 * Connects the four view fields of ClassSelectAdapter.Holder to the views in its item layout, and
 * later releases them. The constructor finds each id under the source view and checks it against
 * the field's type. unbind nulls the fields once, and throws if it is called again after the
 * target has been cleared.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class ClassSelectAdapter$Holder_ViewBinding implements Unbinder {
  private ClassSelectAdapter.Holder target;

  @UiThread
  public ClassSelectAdapter$Holder_ViewBinding(ClassSelectAdapter.Holder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has a different
    // type.
    target.classImage = Utils.findRequiredViewAsType(source, R.id.class_image, "field 'classImage'", ImageView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.gradeNameTv = Utils.findRequiredViewAsType(source, R.id.grade_name_tv, "field 'gradeNameTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSelectAdapter.Holder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classImage = null;
    target.classNameTv = null;
    target.gradeNameTv = null;
    target.checkbox = null;
  }
}

/*
 * Connects a TeacherListAdapter.ViewHolder to its eight views: a picture, three text lines, two
 * action buttons, the row's clickable body and its swipe menu container. The constructor looks
 * each one up by id in the row view and casts it to the field's type. unbind() sets all eight back
 * to null.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class TeacherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherListAdapter.ViewHolder target;

  @UiThread
  public TeacherListAdapter$ViewHolder_ViewBinding(TeacherListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view has another type, so
    // the row layout must contain all eight views.
    target.dishesImage = Utils.findRequiredViewAsType(source, R.id.dishes_image, "field 'dishesImage'", ImageView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.teacherPhoneTv = Utils.findRequiredViewAsType(source, R.id.teacher_phone_tv, "field 'teacherPhoneTv'", TextView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.allocateClassBtn = Utils.findRequiredViewAsType(source, R.id.allocate_class_btn, "field 'allocateClassBtn'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
    target.swipMenu = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipMenu'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListAdapter.ViewHolder target = this.target;
    // A repeated unbind() throws here, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dishesImage = null;
    target.teacherNameTv = null;
    target.teacherPhoneTv = null;
    target.classNameTv = null;
    target.allocateClassBtn = null;
    target.deleteBtn = null;
    target.itemBtn = null;
    target.swipMenu = null;
  }
}

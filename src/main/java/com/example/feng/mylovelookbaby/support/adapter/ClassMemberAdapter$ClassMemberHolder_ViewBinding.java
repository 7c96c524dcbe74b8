/*
 * Binds the avatar image and name text of a class member cell into a ClassMemberHolder, then nulls
 * both fields on unbind. The constructor is marked for the UI thread. Unbind can be called once;
 * after that it throws IllegalStateException.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class ClassMemberAdapter$ClassMemberHolder_ViewBinding implements Unbinder {
  private ClassMemberAdapter.ClassMemberHolder target;

  @UiThread
  public ClassMemberAdapter$ClassMemberHolder_ViewBinding(ClassMemberAdapter.ClassMemberHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has the
    // wrong type.
    target.memberImage = Utils.findRequiredViewAsType(source, R.id.member_image, "field 'memberImage'", ImageView.class);
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.member_tv, "field 'memberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMemberAdapter.ClassMemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberImage = null;
    target.memberTv = null;
  }
}

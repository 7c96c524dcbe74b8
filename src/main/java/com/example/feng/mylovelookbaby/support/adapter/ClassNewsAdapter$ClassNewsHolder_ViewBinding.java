/*
 * Connects the twelve view fields of a ClassNewsHolder to the views in its item layout, and later
 * releases them. The constructor finds each id under the source view and assigns it to the
 * matching field, checking that the view has the field's type. unbind clears the stored target
 * first and then nulls every field, so a second call to unbind fails instead of running twice.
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
import com.example.uilibrary.expandview.ExpandListView;
import com.example.uilibrary.ninergridview.NineGridView;

public class ClassNewsAdapter$ClassNewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind clears it, and unbind uses null here to
   * detect that it has already run.
   */
  private ClassNewsAdapter.ClassNewsHolder target;

  @UiThread
  public ClassNewsAdapter$ClassNewsHolder_ViewBinding(ClassNewsAdapter.ClassNewsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view is not of the given class. A layout that lacks any of these ids therefore breaks
    // holder creation.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTimeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nine_grid, "field 'nineGrid'", NineGridView.class);
    target.pointNumberTv = Utils.findRequiredViewAsType(source, R.id.point_number_tv, "field 'pointNumberTv'", TextView.class);
    target.pointBtn = Utils.findRequiredViewAsType(source, R.id.point_btn, "field 'pointBtn'", ImageView.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'commentBtn'", ImageView.class);
    target.pointPersonTv = Utils.findRequiredViewAsType(source, R.id.point_person_tv, "field 'pointPersonTv'", TextView.class);
    target.pointLabel = Utils.findRequiredViewAsType(source, R.id.point_label, "field 'pointLabel'", ImageView.class);
    target.pointPersonLayout = Utils.findRequiredViewAsType(source, R.id.point_person_layout, "field 'pointPersonLayout'", LinearLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", ExpandListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released
    // through the copy.
    ClassNewsAdapter.ClassNewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.nameTv = null;
    target.createTimeTv = null;
    target.contentTv = null;
    target.nineGrid = null;
    target.pointNumberTv = null;
    target.pointBtn = null;
    target.commentBtn = null;
    target.pointPersonTv = null;
    target.pointLabel = null;
    target.pointPersonLayout = null;
    target.commentList = null;
  }
}

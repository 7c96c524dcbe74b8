/*
 * Wires the views of a VideoUploadActivity to its fields and sends clicks on four of them (back,
 * upload, type and select) to the activity's single onViewClicked method, and unbind undoes all of
 * it. The one-argument constructor passes the window's decor view to the two-argument one as the
 * search root, so the activity's content view must already be set when it runs. The clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after it
 * has nulled the activity's fields. A binding can be undone only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class VideoUploadActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is how unbind tells that the
   * bindings were already cleared.
   */
  private VideoUploadActivity target;

  /**
   * These four fields exist only so unbind can remove each click listener; the activity field
   * holds the same view.
   */
  private View backBtnView;
  private View uploadBtnView;
  private View typeTvView;
  private View selectBtnView;

  @UiThread
  public VideoUploadActivity_ViewBinding(VideoUploadActivity target) {
    // Searching from the decor view finds views anywhere in the activity's window, not just inside
    // one container.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoUploadActivity_ViewBinding(final VideoUploadActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is not in the layout, and the text names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another one; all
    // four buttons pass the clicked view to the same onViewClicked, which must tell them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_btn, "field 'uploadBtn' and method 'onViewClicked'");
    target.uploadBtn = Utils.castView(view, R.id.upload_btn, "field 'uploadBtn'", TextView.class);
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectVideoTv = Utils.findRequiredViewAsType(source, R.id.select_video_tv, "field 'selectVideoTv'", TextView.class);
    target.ivVideoPreview = Utils.findRequiredViewAsType(source, R.id.iv_video_preview, "field 'ivVideoPreview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoUploadActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.uploadBtn = null;
    target.toolBar = null;
    target.titleEdit = null;
    target.typeTv = null;
    target.selectBtn = null;
    target.selectVideoTv = null;
    target.ivVideoPreview = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}

/*
 * Binds seven views of TwoCodeActivity's layout into its fields and sends clicks on the back and
 * save views to its onViewClicked. The lookups run in the constructor and throw if an id is
 * missing or a view's type differs. unbind reverses the binding once: it nulls the fields,
 * detaches both listeners, and throws on a second call.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class TwoCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what marks the binding as cleared.
   */
  private TwoCodeActivity target;

  private View backBtnClickView;

  private View saveBtnClickView;

  @UiThread
  public TwoCodeActivity_ViewBinding(TwoCodeActivity target) {
    // The search root is the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCodeActivity_ViewBinding(final TwoCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnClickView = view;
    // Both listeners forward to onViewClicked, which switches on the view id. The debouncing base
    // collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are fields only, with no listener, so unbind needs no stored click view for
    // them.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'codeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.saveBtn = null;
    target.toolBar = null;
    target.classNameTv = null;
    target.phoneTv = null;
    target.codeImage = null;

    // Listeners are detached through the stored views because the activity's fields are already
    // null at this point.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    saveBtnClickView.setOnClickListener(null);
    saveBtnClickView = null;
  }
}

/*
 * Binds MessageSendBoxFragment's refresh layout from its inflated view with ButterKnife and clears
 * it again on unbind.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class MessageSendBoxFragment_ViewBinding implements Unbinder {
  private MessageSendBoxFragment target;

  @UiThread
  public MessageSendBoxFragment_ViewBinding(MessageSendBoxFragment target, View source) {
    this.target = target;

    // The lookup is required: a missing frefresh_layout, or one of another type, fails here
    // instead of leaving the field null.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSendBoxFragment target = this.target;
    // Because target is cleared before the field, a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;
  }
}

/*
 * Binds the fragment's FRefreshLayout field to the view with id frefresh_layout inside the given
 * root, and clears it again on unbind.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class MessageReceiveBoxFragment_ViewBinding implements Unbinder {
  private MessageReceiveBoxFragment target;

  @UiThread
  public MessageReceiveBoxFragment_ViewBinding(MessageReceiveBoxFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // FRefreshLayout, so binding fails at once.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReceiveBoxFragment target = this.target;
    // Nulling target before clearing makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;
  }
}

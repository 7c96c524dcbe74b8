/*
 * Finds the view with id frefresh_layout in the given source view and assigns it to the fragment's
 * frefreshLayout field. unbind clears that field and forgets the fragment, so a second unbind
 * throws IllegalStateException.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class ClassNewsFragment_ViewBinding implements Unbinder {
  private ClassNewsFragment target;

  @UiThread
  public ClassNewsFragment_ViewBinding(ClassNewsFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not an FRefreshLayout; the quoted field name
    // goes into that error message.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassNewsFragment target = this.target;
    // Guards against a double unbind by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;
  }
}

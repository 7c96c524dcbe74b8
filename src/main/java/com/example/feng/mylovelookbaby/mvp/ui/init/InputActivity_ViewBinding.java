/*
 * Connects InputActivity to its layout. It looks up the five views by id from the given root into
 * the activity's fields, and routes clicks on the back and send buttons to onViewClicked. unbind
 * clears the fields, detaches both listeners and can run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class InputActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null marks the bindings as already cleared.
   */
  private InputActivity target;

  /**
   * Keeps the back button view so unbind can remove its listener.
   */
  private View view2131296301;

  /**
   * Keeps the send button view so unbind can remove its listener.
   */
  private View view2131296729;

  @UiThread
  public InputActivity_ViewBinding(InputActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputActivity_ViewBinding(final InputActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Required lookups fail with an exception if the layout lacks the id, so a missing view shows
    // up at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.contentNumberEdit = Utils.findRequiredViewAsType(source, R.id.content_number_edit, "field 'contentNumberEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.sendBtn = null;
    target.contentEdit = null;
    target.contentNumberEdit = null;

    // Listeners are detached so the views no longer call back into the activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}

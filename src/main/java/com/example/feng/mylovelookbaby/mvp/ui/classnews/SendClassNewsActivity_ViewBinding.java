/*
 * Binds SendClassNewsActivity's views and clicks. The constructor finds each required view by id
 * under the given root, stores it on the activity, and routes clicks on the back and send buttons
 * through debouncing listeners to onViewClicked. The two clickable views are also kept here so
 * unbind can remove their listeners after clearing the activity's view fields. Unbind may run only
 * once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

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
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class SendClassNewsActivity_ViewBinding implements Unbinder {
  private SendClassNewsActivity target;

  private View view2131296301;

  private View view2131296729;

  @UiThread
  public SendClassNewsActivity_ViewBinding(SendClassNewsActivity target) {
    // Without an explicit root, the search starts from the activity window's decor view, which
    // covers the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendClassNewsActivity_ViewBinding(final SendClassNewsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The untyped lookup lets the same view be cast for the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // Debouncing collapses rapid repeated clicks, so a quick double tap on a button leads to a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.contentNumberEdit = Utils.findRequiredViewAsType(source, R.id.content_number_edit, "field 'contentNumberEdit'", TextView.class);
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendClassNewsActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.sendBtn = null;
    target.contentEdit = null;
    target.contentNumberEdit = null;
    target.frefreshLayout = null;

    // Listeners are removed so the views stop holding anonymous listeners that refer to the
    // activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}

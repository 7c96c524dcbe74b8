/*
 * Binds the views of `AddressBookActivity` by id into its fields and sends clicks on five of them
 * to `onViewClicked`. The constructor resolves each view from a root view; a missing or wrongly
 * typed view fails with an exception naming the field. `unbind` clears the fields, detaches the
 * click listeners and can run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class AddressBookActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by `unbind`, so a second call can be detected.
   */
  private AddressBookActivity target;

  /**
   * These five fields keep the clickable views so that `unbind` can remove their listeners.
   */
  private View view2131296301;

  private View view2131296358;

  private View view2131296448;

  private View view2131296449;

  private View view2131296611;

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // Uses the window's decor view as the root, so all ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // One lookup serves both the field and the click listener; the view is cast to `ImageView`
    // only for the field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // This listener type suppresses a repeat click that arrives before the previous one has been
    // handled, so rapid taps do not run `onViewClicked` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_account_btn, "field 'cleanAccountBtn' and method 'onViewClicked'");
    target.cleanAccountBtn = Utils.castView(view, R.id.clean_account_btn, "field 'cleanAccountBtn'", ImageView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_layout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(view, R.id.frame_layout, "field 'frameLayout'", LinearLayout.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frefresh_layout, "field 'frefreshLayout' and method 'onViewClicked'");
    target.frefreshLayout = Utils.castView(view, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound without a click listener, so they get no stored reference.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.other_view, "field 'otherView' and method 'onViewClicked'");
    // `otherView` is typed as a plain View, so no cast is needed.
    target.otherView = view;
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookActivity target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call sees null and fails.
    this.target = null;

    // Clears the view fields so the activity no longer holds its views after unbinding.
    target.titleTv = null;
    target.backBtn = null;
    target.searchEdit = null;
    target.cleanAccountBtn = null;
    target.frameLayout = null;
    target.frefreshLayout = null;
    target.searchLayout = null;
    target.searchRv = null;
    target.otherView = null;

    // Detaches each listener before dropping the reference, so a later click cannot reach the
    // activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}

/*
 * Connects MessagePersonListActivity to its layout. The constructor looks up nine views by id,
 * stores them in the activity's fields and gives the five buttons listeners that all call
 * onViewClicked, which tells them apart by id. unbind clears the fields and listeners and may run
 * only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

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
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class MessagePersonListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the only marker that unbinding has already happened.
   */
  private MessagePersonListActivity target;

  /**
   * The five clickable views are kept here, apart from the activity's fields, so unbind can detach
   * their listeners after those fields are cleared.
   */
  private View backBtnView;
  private View selectBtnView;
  private View cancelBtnView;
  private View selectAllBtnView;
  private View submitBtnView;

  @UiThread
  public MessagePersonListActivity_ViewBinding(MessagePersonListActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePersonListActivity_ViewBinding(final MessagePersonListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast to the field's type,
    // remembered, and then given its listener.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // A missing id makes the required lookup fail with the quoted field name in its message. A
    // layout change that drops a view therefore shows up at bind time rather than as a later null
    // field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Debouncing drops a repeat tap arriving right after the first, so a quick double tap on back
    // or submit reaches onViewClicked only once.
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
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_btn, "field 'selectAllBtn' and method 'onViewClicked'");
    target.selectAllBtn = Utils.castView(view, R.id.select_all_btn, "field 'selectAllBtn'", TextView.class);
    selectAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectBar = Utils.findRequiredViewAsType(source, R.id.select_bar, "field 'selectBar'", RelativeLayout.class);
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePersonListActivity target = this.target;
    // Throws on a second call, since the fields and stored views are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then each button's listener is removed so that none
    // keeps a reference to the activity.
    target.titleTv = null;
    target.backBtn = null;
    target.selectBtn = null;
    target.toolBar = null;
    target.cancelBtn = null;
    target.selectAllBtn = null;
    target.submitBtn = null;
    target.selectBar = null;
    target.frefreshLayout = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    selectAllBtnView.setOnClickListener(null);
    selectAllBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}

/*
 * Connects MessageShowActivity's seven @BindView fields and its onViewClicked handler to the views
 * of the inflated layout using ButterKnife. The constructor looks up every view and wires the
 * three clickable ones to onViewClicked. It keeps those three views so that unbind can later
 * detach their listeners and null every field.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class MessageShowActivity_ViewBinding implements Unbinder {
  private MessageShowActivity target;

  private View backBtnView;

  private View replyTvView;

  private View sendBtnView;

  @UiThread
  public MessageShowActivity_ViewBinding(MessageShowActivity target) {
    // Binding from the window's decor view lets the Activity be bound without passing a root view;
    // the content view must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageShowActivity_ViewBinding(final MessageShowActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Clickable views are found as plain Views first and cast separately, so the error text can
    // name both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener ignores a click that arrives right after another, then forwards the
    // clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reply_tv, "field 'replyTv' and method 'onViewClicked'");
    target.replyTv = Utils.castView(view, R.id.reply_tv, "field 'replyTv'", TextView.class);
    replyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageShowActivity target = this.target;
    // Nulling target first makes a repeat unbind throw rather than touch the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.replyTv = null;
    target.sendBtn = null;
    target.toolBar = null;
    target.bottomBar = null;
    target.frefreshLayout = null;

    // Listeners are removed from the kept views so that they no longer call back into the unbound
    // Activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    replyTvView.setOnClickListener(null);
    replyTvView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}

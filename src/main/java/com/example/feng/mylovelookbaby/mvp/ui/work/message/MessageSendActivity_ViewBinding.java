/*
 * Connects MessageSendActivity's view fields and click handling to its layout and undoes both on
 * unbind. The one-argument constructor uses the window's decor view as the search root. Each view
 * is looked up by id and cast to its field's type, failing if absent or of another type. Back,
 * send and select each get a listener forwarding to onViewClicked, and their views are kept so
 * unbind can detach them; unbind clears every field and listener, and a second call throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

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

public class MessageSendActivity_ViewBinding implements Unbinder {
  private MessageSendActivity target;

  private View backBtnView;

  private View sendBtnView;

  private View selectBtnView;

  @UiThread
  public MessageSendActivity_ViewBinding(MessageSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSendActivity_ViewBinding(final MessageSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView keeps the raw View so the same object can be cast into the field and also
    // given a listener; the description string appears only in the failure message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which limits double sends from the send
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", ImageView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.contentNumberEdit = Utils.findRequiredViewAsType(source, R.id.content_number_edit, "field 'contentNumberEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail instead of running on nulled fields.
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.sendBtn = null;
    target.toolBar = null;
    target.personTv = null;
    target.selectBtn = null;
    target.titleEdit = null;
    target.contentEdit = null;
    target.contentNumberEdit = null;

    // Detaching listeners stops the kept views from calling back into the activity after
    // unbinding.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}

/*
 * Binds WorkFragment's view fields starting from a root view the caller supplies, and sends clicks
 * on the six shortcut buttons to the fragment's onViewClicked. That routing is what lets the id
 * switch in WorkFragment receive those clicks. There is only the two-argument constructor, so the
 * fragment's layout must already be inflated. The clickable views are kept here as well, so unbind
 * can detach their listeners after it has nulled the fragment's fields. unbind works once and then
 * throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it first and uses null to reject a second
   * call.
   */
  private WorkFragment target;

  /**
   * These six fields exist only so unbind can remove each button's click listener.
   */
  private View signInBtnView;
  private View healthRecordBtnView;
  private View noticeBtnView;
  private View messageBtnView;
  private View playControlBtnView;
  private View addressBookBtnView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing from the layout or the view has another
    // type, so the layout must contain all eleven bound ids with the declared types.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", UltraViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_in_btn, "field 'signInBtn' and method 'onViewClicked'");
    target.signInBtn = Utils.castView(view, R.id.sign_in_btn, "field 'signInBtn'", LinearLayout.class);
    signInBtnView = view;
    // The debounced listener passes the clicked view on; WorkFragment tells the six buttons apart
    // by id in one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_record_btn, "field 'healthRecordBtn' and method 'onViewClicked'");
    target.healthRecordBtn = Utils.castView(view, R.id.health_record_btn, "field 'healthRecordBtn'", LinearLayout.class);
    healthRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_btn, "field 'noticeBtn' and method 'onViewClicked'");
    target.noticeBtn = Utils.castView(view, R.id.notice_btn, "field 'noticeBtn'", LinearLayout.class);
    noticeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_btn, "field 'messageBtn' and method 'onViewClicked'");
    target.messageBtn = Utils.castView(view, R.id.message_btn, "field 'messageBtn'", LinearLayout.class);
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_control_btn, "field 'playControlBtn' and method 'onViewClicked'");
    target.playControlBtn = Utils.castView(view, R.id.play_control_btn, "field 'playControlBtn'", LinearLayout.class);
    playControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_book_btn, "field 'addressBookBtn' and method 'onViewClicked'");
    target.addressBookBtn = Utils.castView(view, R.id.address_book_btn, "field 'addressBookBtn'", LinearLayout.class);
    addressBookBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound here, and WorkFragment later attaches its pull-to-refresh
    // listener to this field.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind finds target already null and throws, so it must be called exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer refers to the old view
    // hierarchy.
    target.titleTv = null;
    target.topBar = null;
    target.ultraViewpager = null;
    target.emptyLayout = null;
    target.signInBtn = null;
    target.healthRecordBtn = null;
    target.noticeBtn = null;
    target.messageBtn = null;
    target.playControlBtn = null;
    target.addressBookBtn = null;
    target.frefreshLayout = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so these views
    // no longer hold it.
    signInBtnView.setOnClickListener(null);
    signInBtnView = null;
    healthRecordBtnView.setOnClickListener(null);
    healthRecordBtnView = null;
    noticeBtnView.setOnClickListener(null);
    noticeBtnView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    playControlBtnView.setOnClickListener(null);
    playControlBtnView = null;
    addressBookBtnView.setOnClickListener(null);
    addressBookBtnView = null;
  }
}

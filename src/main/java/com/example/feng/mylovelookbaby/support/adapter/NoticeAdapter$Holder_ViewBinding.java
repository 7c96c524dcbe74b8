/*
 * Binds the five views of a notice row holder by id: the title, time and content text, the delete
 * button and the swipe menu container. It nulls them all again on unbind.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class NoticeAdapter$Holder_ViewBinding implements Unbinder {
  private NoticeAdapter.Holder target;

  @UiThread
  public NoticeAdapter$Holder_ViewBinding(NoticeAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks this id or the view found is of
    // another type. The layout and the holder fields must therefore change together.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    target.swipMenu = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipMenu'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw "Bindings already cleared."
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.deleteBtn = null;
    target.swipMenu = null;
  }
}

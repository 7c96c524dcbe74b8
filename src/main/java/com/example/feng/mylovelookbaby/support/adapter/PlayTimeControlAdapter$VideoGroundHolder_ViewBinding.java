/*
 * Connects the five TextView fields of a PlayTimeControlAdapter.VideoGroundHolder to the views
 * with matching ids in its row, and later releases them. The constructor finds each view inside
 * the given source view and stores it on the holder. unbind sets the same fields back to null and
 * forgets the holder, so it can run only once per binding object.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class PlayTimeControlAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private PlayTimeControlAdapter.VideoGroundHolder target;

  @UiThread
  public PlayTimeControlAdapter$VideoGroundHolder_ViewBinding(
      PlayTimeControlAdapter.VideoGroundHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted field name appears in that error message.
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'timeLabel'", TextView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTimeControlAdapter.VideoGroundHolder target = this.target;
    // A second unbind call throws instead of clearing fields on a holder that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeLabel = null;
    target.personTv = null;
    target.startTimeTv = null;
    target.stopTimeTv = null;
    target.deleteBtn = null;
  }
}

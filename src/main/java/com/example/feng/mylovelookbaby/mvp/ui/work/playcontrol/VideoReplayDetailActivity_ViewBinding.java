/*
 * Connects VideoReplayDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks each view up by id under a source view, which is the window's decor view by
 * default, and assigns the eight fields. It then routes clicks from five views to onViewClicked
 * through debouncing listeners. unbind undoes both steps and may run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

import org.videolan.vlc.VlcVideoView;

public class VideoReplayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private VideoReplayDetailActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View view2131296301;

  private View view2131296371;

  private View view2131296760;

  private View view2131296766;

  private View view2131296690;

  @UiThread
  public VideoReplayDetailActivity_ViewBinding(VideoReplayDetailActivity target) {
    // Binding against the decor view covers the whole content layout of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoReplayDetailActivity_ViewBinding(final VideoReplayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is by id and expected type. The string names the field so a failed lookup can
    // say which binding broke.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VlcVideoView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCutTime = Utils.findRequiredViewAsType(source, R.id.tv_cut_time, "field 'tvCutTime'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    // Only the view is needed for click routing, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296301 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then passes
    // the clicked view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_btn, "method 'onViewClicked'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_time_btn, "method 'onViewClicked'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoReplayDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.titleTv = null;
    target.player = null;
    target.tvType = null;
    target.tvCutTime = null;
    target.edtName = null;
    target.stopTimeTv = null;
    target.info = null;
    target.startTimeTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}

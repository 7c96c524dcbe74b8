/*
 * Wires VideoGroundPlayActivity to its layout. The constructor looks up eleven views under a root
 * view and stores each one in the matching activity field. For seven of those views it also keeps
 * its own reference and attaches a click listener that forwards to target.onViewClicked. Because
 * all seven listeners call the same method, the activity has to tell the sources apart by view id.
 * unbind() reverses this work once: it clears the activity fields, detaches the seven listeners
 * and drops its references, and a second call throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.videolan.vlc.VlcVideoView;

public class VideoGroundPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is also how a
   * repeated unbind() is detected.
   */
  private VideoGroundPlayActivity target;

  /**
   * The fields named view7f... keep the clickable views so that unbind() can still remove their
   * listeners after the activity's own fields have been cleared.
   */
  private View view7f0902fd;

  private View view7f080440;

  private View view7f080099;

  private View view7f080511;

  private View view7f0803c6;

  private View view7f080179;

  private View view7f080174;

  @UiThread
  public VideoGroundPlayActivity_ViewBinding(VideoGroundPlayActivity target) {
    // The window's decor view is the search root, so each id may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoGroundPlayActivity_ViewBinding(final VideoGroundPlayActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an exception that quotes the description
    // string. A layout missing any of these ids therefore breaks binding instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.player, "field 'vlcVideoPlayer' and method 'onViewClicked'");
    target.vlcVideoPlayer = Utils.castView(view, R.id.player, "field 'vlcVideoPlayer'", VlcVideoView.class);
    view7f0902fd = view;
    // The anonymous listener captures target. DebouncingOnClickListener drops rapid repeat clicks
    // before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.danmaku, "field 'danmakuView' and method 'onViewClicked'");
    target.danmakuView = Utils.castView(view, R.id.danmaku, "field 'danmakuView'", DanmakuView.class);
    view7f080440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in a
    // view7f... field.
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", ImageView.class);
    view7f080511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_btn, "field 'pointBtn' and method 'onViewClicked'");
    target.pointBtn = Utils.castView(view, R.id.point_btn, "field 'pointBtn'", ImageView.class);
    view7f0803c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.danmu_control_btn, "field 'danmuControlBtn' and method 'onViewClicked'");
    target.danmuControlBtn = Utils.castView(view, R.id.danmu_control_btn, "field 'danmuControlBtn'", ImageView.class);
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mediaControllerLayout = Utils.findRequiredViewAsType(source, R.id.media_controller_layout, "field 'mediaControllerLayout'", LinearLayout.class);
    target.pointNumberTv = Utils.findRequiredViewAsType(source, R.id.point_number_tv, "field 'pointNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_control_btn, "field 'download_control_btn' and method 'onViewClicked'");
    target.download_control_btn = Utils.castView(view, R.id.download_control_btn, "field 'download_control_btn'", ImageView.class);
    view7f080174 = view;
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
    VideoGroundPlayActivity target = this.target;
    // Only the first unbind() gets past this check, because target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vlcVideoPlayer = null;
    target.danmakuView = null;
    target.infoTv = null;
    target.backBtn = null;
    target.commentEdit = null;
    target.sendBtn = null;
    target.pointBtn = null;
    target.danmuControlBtn = null;
    target.mediaControllerLayout = null;
    target.pointNumberTv = null;
    target.download_control_btn = null;

    // Each listener holds the activity through its captured target. Removing the listeners stops
    // these views from keeping the activity reachable.
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f080440.setOnClickListener(null);
    view7f080440 = null;
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
    view7f080511.setOnClickListener(null);
    view7f080511 = null;
    view7f0803c6.setOnClickListener(null);
    view7f0803c6 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f080174.setOnClickListener(null);
    view7f080174 = null;
  }
}

/*
 * Binds the eight views of AddAlbumPhotoActivity by id and routes clicks on back, send and
 * update-album to its onViewClicked, implementing Butterknife's Unbinder. The constructor finds
 * each view in the source and casts it to the field's type. It keeps the three clickable views in
 * their own fields so that unbind can later detach their listeners. After unbind the activity's
 * view fields are null, and a second call throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class AddAlbumPhotoActivity_ViewBinding implements Unbinder {
  private AddAlbumPhotoActivity target;

  private View view2131296301;

  private View view2131296729;

  private View view2131296861;

  @UiThread
  public AddAlbumPhotoActivity_ViewBinding(AddAlbumPhotoActivity target) {
    // The activity's window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlbumPhotoActivity_ViewBinding(final AddAlbumPhotoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so one reference both fills the activity field and
    // is stored for unbind.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If send_btn is missing or has the wrong type, findRequiredView or castView throws with a
    // message naming sendBtn and onViewClicked.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only assigned, so unbind has no listener to remove for
    // them.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.albumNameTv = Utils.findRequiredViewAsType(source, R.id.album_name_tv, "field 'albumNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_album_btn, "field 'updateAlbumBtn' and method 'onViewClicked'");
    target.updateAlbumBtn = Utils.castView(view, R.id.update_album_btn, "field 'updateAlbumBtn'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlbumPhotoActivity target = this.target;
    // target is cleared before any field, so a repeated unbind throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.sendBtn = null;
    target.bgImage = null;
    target.albumNameTv = null;
    target.updateAlbumBtn = null;
    target.frefreshLayout = null;
    target.topBar = null;

    // Removing the listeners detaches the anonymous listeners, which hold the activity, from the
    // views.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
  }
}

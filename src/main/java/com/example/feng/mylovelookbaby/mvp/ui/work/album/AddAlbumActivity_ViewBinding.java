/*
 * Binds the views of AddAlbumActivity by id and routes clicks on the back and submit buttons to
 * its onViewClicked, implementing Butterknife's Unbinder. The constructor finds every view in the
 * source view and casts it to its field type. It keeps the two clickable views in their own fields
 * so that unbind can later detach their listeners. unbind clears the activity's view fields and
 * those listeners, and it can run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AddAlbumActivity_ViewBinding implements Unbinder {
  private AddAlbumActivity target;

  private View view2131296301;

  private View view2131296771;

  @UiThread
  public AddAlbumActivity_ViewBinding(AddAlbumActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlbumActivity_ViewBinding(final AddAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and this description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296301 = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.albumNameEdit = Utils.findRequiredViewAsType(source, R.id.album_name_edit, "field 'albumNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    view2131296771 = view;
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
    AddAlbumActivity target = this.target;
    // target is cleared first, so a second unbind fails with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.albumNameEdit = null;
    target.submitBtn = null;

    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}

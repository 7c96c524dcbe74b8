/*
 * Connects the six view fields of AlbumAdapter.AlbumHolder to their views in the album row by id:
 * background image, photo count, album name, creation time, the card that receives taps, and the
 * delete button. unbind nulls all six and may run only once.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AlbumAdapter$AlbumHolder_ViewBinding implements Unbinder {
    private AlbumAdapter.AlbumHolder target;

    @UiThread
    public AlbumAdapter$AlbumHolder_ViewBinding(AlbumAdapter.AlbumHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or holds another view type, for instance if
        // card_view were not a CardView.
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
        target.photoNumberTv = Utils.findRequiredViewAsType(source, R.id.photo_number_tv, "field 'photoNumberTv'", TextView.class);
        target.albumNameTv = Utils.findRequiredViewAsType(source, R.id.album_name_tv, "field 'albumNameTv'", TextView.class);
        target.albumCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.album_create_time_tv, "field 'albumCreateTimeTv'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumAdapter.AlbumHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a second unbind throws rather than repeating the
        // work.
        this.target = null;

        // Fields are nulled in the same order they were bound.
        target.bgImage = null;
        target.photoNumberTv = null;
        target.albumNameTv = null;
        target.albumCreateTimeTv = null;
        target.cardView = null;
        target.deleteBtn = null;
    }
}

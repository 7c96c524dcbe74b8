/*
 * Connects AddressBookAdapter.Holder's name and phone fields to the TextViews parent_name_tv and
 * parent_phone_tv in the row view. unbind nulls both fields and may run only once.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AddressBookAdapter$Holder_ViewBinding implements Unbinder {
    private AddressBookAdapter.Holder target;

    @UiThread
    public AddressBookAdapter$Holder_ViewBinding(AddressBookAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or is not a TextView, so the
        // holder never starts with a null field.
        target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
        target.parentPhoneTv = Utils.findRequiredViewAsType(source, R.id.parent_phone_tv, "field 'parentPhoneTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBookAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a repeated unbind fail fast instead of
        // silently passing.
        this.target = null;

        target.parentNameTv = null;
        target.parentPhoneTv = null;
    }
}

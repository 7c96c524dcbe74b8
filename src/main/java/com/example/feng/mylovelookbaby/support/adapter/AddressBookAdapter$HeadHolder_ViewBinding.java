/*
 * Connects AddressBookAdapter.HeadHolder's parentNameTv to the TextView with id parent_name_tv
 * inside the row view; unbind later detaches it.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AddressBookAdapter$HeadHolder_ViewBinding implements Unbinder {
    private AddressBookAdapter.HeadHolder target;

    @UiThread
    public AddressBookAdapter$HeadHolder_ViewBinding(AddressBookAdapter.HeadHolder target, View source) {
        this.target = target;

        // This throws if the row layout lacks this id or the view is not a TextView, so the layout
        // and field must stay in step.
        target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBookAdapter.HeadHolder target = this.target;
        // A second unbind throws; target is cleared first so the binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentNameTv = null;
    }
}

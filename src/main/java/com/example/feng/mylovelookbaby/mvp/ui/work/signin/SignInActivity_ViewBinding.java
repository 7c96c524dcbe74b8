/*
 * Binds the sign-in screen's views to fields of a SignInActivity and sends clicks on eight of them
 * to its onViewClicked method. The constructor resolves each id under a root view and casts it to
 * the field's type. For each clickable view it also keeps the view in a private field and attaches
 * a debouncing listener. unbind may run once per binding: it clears all twenty-six view fields on
 * the activity, then detaches the eight listeners and drops the stored views.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.button.WaveButton;

public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, which is how a second unbind call
     * is recognized and rejected.
     */
    private SignInActivity target;

    /**
     * The eight views that get a click listener, one field each, kept so that unbind can remove
     * every listener. Views without a listener are only cleared on the activity.
     */
    private View view2131296301;
    private View view2131296742;
    private View view2131296762;
    private View view2131296739;
    private View view2131296380;
    private View view2131296288;
    private View view2131296894;
    private View view2131296674;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // Searches from the window's decor view, so the activity's content view has to be set
        // first. Otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredViewAsType throw IllegalStateException with a message
        // naming the quoted field. A layout without any of these ids therefore fails at binding
        // time instead of leaving a null field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        // Stored before the listener is set so that unbind can later reach this view to detach it.
        view2131296301 = view;
        // The anonymous listener captures target, so the view references the activity until unbind
        // clears the listener. DebouncingOnClickListener ignores further clicks until its posted
        // reset runs, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The map view is bound like any other view. If the view under this id is not a MapView,
        // the cast fails with IllegalStateException naming the field.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.workLabel = Utils.findRequiredViewAsType(source, R.id.work_label, "field 'workLabel'", ImageView.class);
        target.requestWorkTimeTv = Utils.findRequiredViewAsType(source, R.id.request_work_time_tv, "field 'requestWorkTimeTv'", TextView.class);
        target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.work_time_tv, "field 'workTimeTv'", TextView.class);
        target.workAddressTv = Utils.findRequiredViewAsType(source, R.id.work_address_tv, "field 'workAddressTv'", TextView.class);
        target.restLabel = Utils.findRequiredViewAsType(source, R.id.rest_label, "field 'restLabel'", ImageView.class);
        target.requestRestTimeTv = Utils.findRequiredViewAsType(source, R.id.request_rest_time_tv, "field 'requestRestTimeTv'", TextView.class);
        target.restTimeTv = Utils.findRequiredViewAsType(source, R.id.rest_time_tv, "field 'restTimeTv'", TextView.class);
        target.restAddressTv = Utils.findRequiredViewAsType(source, R.id.rest_address_tv, "field 'restAddressTv'", TextView.class);
        target.signTabImage = Utils.findRequiredViewAsType(source, R.id.sign_tab_image, "field 'signTabImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sign_tab_btn, "field 'signTabBtn' and method 'onViewClicked'");
        // A LinearLayout container is made clickable through the same path. All eight listeners
        // call the same onViewClicked, passing the clicked view, so that one handler receives the
        // source to tell the clicks apart.
        target.signTabBtn = Utils.castView(view, R.id.sign_tab_btn, "field 'signTabBtn'", LinearLayout.class);
        view2131296742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.statisticsTabImage = Utils.findRequiredViewAsType(source, R.id.statistics_tab_image, "field 'statisticsTabImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.statistics_tab_btn, "field 'statisticsTabBtn' and method 'onViewClicked'");
        target.statisticsTabBtn = Utils.castView(view, R.id.statistics_tab_btn, "field 'statisticsTabBtn'", LinearLayout.class);
        view2131296762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.waveBtn = Utils.findRequiredViewAsType(source, R.id.wave_btn, "field 'waveBtn'", WaveButton.class);
        target.signInTypeTv = Utils.findRequiredViewAsType(source, R.id.sign_in_type_tv, "field 'signInTypeTv'", TextView.class);
        target.signInTimeTv = Utils.findRequiredViewAsType(source, R.id.sign_in_time_tv, "field 'signInTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sign_in_btn, "field 'signInBtn' and method 'onViewClicked'");
        target.signInBtn = Utils.castView(view, R.id.sign_in_btn, "field 'signInBtn'", RelativeLayout.class);
        view2131296739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A TextView becomes a click target here. setOnClickListener also marks the view
        // clickable, so the layout need not declare it.
        view = Utils.findRequiredView(source, R.id.cur_address_tv, "field 'curAddressTv' and method 'onViewClicked'");
        target.curAddressTv = Utils.castView(view, R.id.cur_address_tv, "field 'curAddressTv'", TextView.class);
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.again_location_btn, "field 'againLocationBtn' and method 'onViewClicked'");
        target.againLocationBtn = Utils.castView(view, R.id.again_location_btn, "field 'againLocationBtn'", TextView.class);
        view2131296288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.workAddressLl = Utils.findRequiredViewAsType(source, R.id.work_address_ll, "field 'workAddressLl'", LinearLayout.class);
        target.restAddressLl = Utils.findRequiredViewAsType(source, R.id.rest_address_ll, "field 'restAddressLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.work_update_btn, "field 'workUpdateBtn' and method 'onViewClicked'");
        target.workUpdateBtn = Utils.castView(view, R.id.work_update_btn, "field 'workUpdateBtn'", TextView.class);
        view2131296894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rest_update_btn, "field 'restUpdateBtn' and method 'onViewClicked'");
        target.restUpdateBtn = Utils.castView(view, R.id.rest_update_btn, "field 'restUpdateBtn'", TextView.class);
        view2131296674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared first, so a repeated call throws IllegalStateException
        // before touching any view.
        SignInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity object from keeping the view tree after
        // unbinding.
        target.titleTv = null;
        target.backBtn = null;
        target.mapView = null;
        target.timeTv = null;
        target.workLabel = null;
        target.requestWorkTimeTv = null;
        target.workTimeTv = null;
        target.workAddressTv = null;
        target.restLabel = null;
        target.requestRestTimeTv = null;
        target.restTimeTv = null;
        target.restAddressTv = null;
        target.signTabImage = null;
        target.signTabBtn = null;
        target.statisticsTabImage = null;
        target.statisticsTabBtn = null;
        target.waveBtn = null;
        target.signInTypeTv = null;
        target.signInTimeTv = null;
        target.signInBtn = null;
        target.curAddressTv = null;
        target.againLocationBtn = null;
        target.workAddressLl = null;
        target.restAddressLl = null;
        target.workUpdateBtn = null;
        target.restUpdateBtn = null;

        // Removing each listener breaks the reference from the view back to the activity through
        // the captured target. The stored view is then dropped too.
        view2131296301.setOnClickListener(null);
        view2131296301 = null;
        view2131296742.setOnClickListener(null);
        view2131296742 = null;
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131296739.setOnClickListener(null);
        view2131296739 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131296288.setOnClickListener(null);
        view2131296288 = null;
        view2131296894.setOnClickListener(null);
        view2131296894 = null;
        view2131296674.setOnClickListener(null);
        view2131296674 = null;
    }
}

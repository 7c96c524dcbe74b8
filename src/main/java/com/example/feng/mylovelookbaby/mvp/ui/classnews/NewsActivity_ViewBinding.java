/*
 * Connects a NewsActivity to the views in its layout. The constructor finds each required view by
 * id and casts it into the activity's fields. It gives the back, camera, school and class buttons
 * one debouncing listener each; all four forward the clicked view to onViewClicked(View), which
 * tells them apart by id. unbind() reverses this, nulling every field and removing the four
 * listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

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
import com.example.uilibrary.viewpager.MyViewPager;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    /**
     * The four click views are kept only so unbind() can remove their listeners; each one is also
     * stored in a typed field of the activity.
     */
    private View backBtnClick;
    private View cameraBtnClick;
    private View schoolNewsBtnClick;
    private View classNewsBtnClick;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        // Uses the window's decor view as the search root. The activity's content view must
        // therefore already be set when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source,  R.id.title_tv, "field 'titleTv'", TextView.class);
        // findRequiredView throws an IllegalStateException naming the field when the id is absent.
        // A layout missing any of these ids therefore fails at bind time rather than later.
        View view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so one handler with a switch on getId() serves
                // all four buttons.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_btn, "field 'cameraBtn' and method 'onViewClicked'");
        target.cameraBtn = Utils.castView(view, R.id.camera_btn, "field 'cameraBtn'", ImageView.class);
        cameraBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source,  R.id.viewPager, "field 'viewPager'", MyViewPager.class);
        target.schoolNewsImage = Utils.findRequiredViewAsType(source,  R.id.school_news_image, "field 'schoolNewsImage'", ImageView.class);
        target.schoolNewsTv = Utils.findRequiredViewAsType(source,  R.id.school_news_tv, "field 'schoolNewsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.school_news_btn, "field 'schoolNewsBtn' and method 'onViewClicked'");
        target.schoolNewsBtn = Utils.castView(view, R.id.school_news_btn, "field 'schoolNewsBtn'", LinearLayout.class);
        schoolNewsBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.classNewsImage = Utils.findRequiredViewAsType(source,  R.id.class_news_image, "field 'classNewsImage'", ImageView.class);
        target.classNewsTv = Utils.findRequiredViewAsType(source,  R.id.class_news_tv, "field 'classNewsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.class_news_btn, "field 'classNewsBtn' and method 'onViewClicked'");
        target.classNewsBtn = Utils.castView(view, R.id.class_news_btn, "field 'classNewsBtn'", LinearLayout.class);
        classNewsBtnClick = view;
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
        NewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind() fail at the check above.
        this.target = null;

        target.titleTv = null;
        target.backBtn = null;
        target.cameraBtn = null;
        target.viewPager = null;
        target.schoolNewsImage = null;
        target.schoolNewsTv = null;
        target.schoolNewsBtn = null;
        target.classNewsImage = null;
        target.classNewsTv = null;
        target.classNewsBtn = null;

        // Removing the listeners drops the anonymous listener objects, which capture the activity,
        // from the views.
        backBtnClick.setOnClickListener(null);
        backBtnClick = null;
        cameraBtnClick.setOnClickListener(null);
        cameraBtnClick = null;
        schoolNewsBtnClick.setOnClickListener(null);
        schoolNewsBtnClick = null;
        classNewsBtnClick.setOnClickListener(null);
        classNewsBtnClick = null;
    }
}

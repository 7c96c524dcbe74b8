/*
 * Binds the recipes screen's views to fields of a RecipesActivity and sends clicks on six of them
 * to its onViewClicked method. The constructor looks up each id under a root view and casts it to
 * the field's type. For each clickable view it also keeps the view in a private field and attaches
 * a debouncing listener. unbind undoes this work only once per binding: it clears every view field
 * on the activity, then detaches each listener and drops the stored views.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.date.views.DatePicker;

public class RecipesActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, which is how a second unbind call
     * is detected and rejected.
     */
    private RecipesActivity target;

    /**
     * The six views that get a click listener, one field each, kept so that unbind can remove
     * every listener. Views without a listener are only cleared on the activity.
     */
    private View view2131296301;
    private View view2131296724;
    private View view2131296503;
    private View view2131296504;
    private View view2131296283;
    private View view2131296286;

    @UiThread
    public RecipesActivity_ViewBinding(RecipesActivity target) {
        // Searches from the window's decor view, so the activity's content view has to be set
        // first. Otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecipesActivity_ViewBinding(final RecipesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent or the view has another type. A layout missing any of these ids therefore
        // fails at binding time instead of leaving a null field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        // Stored before the listener is set so that unbind can later reach this view to detach it.
        view2131296301 = view;
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind removes it. DebouncingOnClickListener ignores further clicks until its
        // posted reset runs, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
        view = Utils.findRequiredView(source, R.id.select_date_btn, "field 'selectDateBtn' and method 'onViewClicked'");
        target.selectDateBtn = Utils.castView(view, R.id.select_date_btn, "field 'selectDateBtn'", TextView.class);
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_backward_btn, "field 'goBackwardBtn' and method 'onViewClicked'");
        target.goBackwardBtn = Utils.castView(view, R.id.go_backward_btn, "field 'goBackwardBtn'", ImageView.class);
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_forward_btn, "field 'goForwardBtn' and method 'onViewClicked'");
        target.goForwardBtn = Utils.castView(view, R.id.go_forward_btn, "field 'goForwardBtn'", ImageView.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_breakfast_btn, "field 'addBreakfastBtn' and method 'onViewClicked'");
        target.addBreakfastBtn = Utils.castView(view, R.id.add_breakfast_btn, "field 'addBreakfastBtn'", ImageView.class);
        view2131296283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both RecyclerViews are bound only as fields. Adapters and layout managers are left to
        // the activity.
        target.breakfastRv = Utils.findRequiredViewAsType(source, R.id.breakfast_rv, "field 'breakfastRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_lunch_btn, "field 'addLunchBtn' and method 'onViewClicked'");
        target.addLunchBtn = Utils.castView(view, R.id.add_lunch_btn, "field 'addLunchBtn'", ImageView.class);
        view2131296286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.lunchRv = Utils.findRequiredViewAsType(source, R.id.lunch_rv, "field 'lunchRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared first, so a repeated call throws IllegalStateException
        // before touching any view.
        RecipesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity object from keeping the view tree after
        // unbinding.
        target.titleTv = null;
        target.backBtn = null;
        target.datePicker = null;
        target.selectDateBtn = null;
        target.goBackwardBtn = null;
        target.goForwardBtn = null;
        target.addBreakfastBtn = null;
        target.breakfastRv = null;
        target.addLunchBtn = null;
        target.lunchRv = null;

        // Removing each listener breaks the reference from the view back to the activity through
        // the captured target. The stored view is then dropped too.
        view2131296301.setOnClickListener(null);
        view2131296301 = null;
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131296283.setOnClickListener(null);
        view2131296283 = null;
        view2131296286.setOnClickListener(null);
        view2131296286 = null;
    }
}

/*
 * Wraps the inflated tlv_time_line layout, which holds a scroll view and a timeline view. It wires
 * the timeline view in as the scroll view's change receiver and passes span and pointer requests
 * on to the scroll view.
 */
package com.garroto.media.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.garroto.media.R;
import com.garroto.media.widget.TimeLineScrollView;
import com.garroto.media.widget.TimeLineView;

public class TimeLineViewGroup extends FrameLayout {

    /**
     * Both children are found by id in initView, so the attribute constructors must inflate before
     * it runs.
     */
    private TimeLineView mTimeLine;

    private TimeLineScrollView mScrollView;

    private TimeLineScrollView.TimeLineScrollChangeListener mListener;

    public TimeLineViewGroup(Context context) {
        super(context);
    }

    public TimeLineViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tlv_time_line, this);
        initView();
    }

    public TimeLineViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tlv_time_line, this);
        initView();
    }

    public TimeLineViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void initView() {
        mScrollView = (TimeLineScrollView) findViewById(R.id.time_line_scroller);
        mTimeLine = (TimeLineView) findViewById(R.id.time_line);
        // No outside listener is given yet, so only the timeline view is attached.
        mScrollView.setOnScrollChangeListener(mTimeLine, null);
    }

    public void addTimeSpan(int start, int end) {
        mScrollView.addTimeSpan(start, end, true);
    }

    public void clearAllTimeSpan() {
        mScrollView.clearAllTimeSpan();
    }

    /**
     * 设置指示器的位置
     */
    public void setPointerPos(int sec) {
        mScrollView.jumpToSecond(sec, false);
    }

    public void setOnScrollChangeListener(TimeLineScrollView.TimeLineScrollChangeListener listener) {
        this.mListener = listener;
        // The timeline view is passed again along with the caller's listener, so it stays attached
        // after the caller registers.
        mScrollView.setOnScrollChangeListener(mTimeLine, listener);
    }

}

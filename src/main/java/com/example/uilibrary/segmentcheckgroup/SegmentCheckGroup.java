/*
 * RadioGroup that, once inflated, gives each of its direct children a click listener reporting
 * that child's position. Clicking still checks a RadioButton as usual; the listener only adds the
 * index callback. Positions count every direct child, and views added after inflation get no
 * listener.
 */
package com.example.uilibrary.segmentcheckgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 分段选择（日/周/月/自定义），各段是布局里写的RadioButton。
 * 点击某段时选中它并回调下标（重复点击同一段也回调）。
 */
public class SegmentCheckGroup extends RadioGroup {

    private OnSegmentControlClickListener onSegmentControlClickListener;

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    public SegmentCheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any click listener already set on these children is replaced here.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set after inflation.
                    if (onSegmentControlClickListener != null) {
                        onSegmentControlClickListener.onSegmentControlClick(index);
                    }
                }
            });
        }
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener onSegmentControlClickListener) {
        this.onSegmentControlClickListener = onSegmentControlClickListener;
    }
}

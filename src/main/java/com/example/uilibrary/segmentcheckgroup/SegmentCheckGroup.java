package com.example.uilibrary.segmentcheckgroup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 分段选择（日/周/月/自定义）。布局里写了子View（RadioButton）就用子View作为各段，没写则默认四段。
 * 点击某段时选中它并回调下标（重复点击同一段也回调）。
 */
public class SegmentCheckGroup extends RadioGroup {

    private static final String[] DEFAULT_SEGMENTS = {"日", "周", "月", "自定义"};
    private static final int COLOR_CHECKED = Color.parseColor("#FF9800");

    private OnSegmentControlClickListener onSegmentControlClickListener;

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    public SegmentCheckGroup(Context context) {
        this(context, null);
    }

    public SegmentCheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs == null) {
            addDefaultSegments();
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            addDefaultSegments();
        } else {
            setupSegments();
        }
    }

    /**
     * 默认四段：选中时橙底白字，未选中时白底橙字
     */
    private void addDefaultSegments() {
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(dp(1), COLOR_CHECKED);
        border.setCornerRadius(dp(4));
        setBackground(border);
        ColorStateList textColor = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{Color.WHITE, COLOR_CHECKED});
        for (String text : DEFAULT_SEGMENTS) {
            RadioButton button = new RadioButton(getContext());
            button.setButtonDrawable(null);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(COLOR_CHECKED));
            bg.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            button.setBackground(bg);
            button.setText(text);
            button.setTextColor(textColor);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            button.setPadding(0, dp(6), 0, dp(6));
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setupSegments();
    }

    private void setupSegments() {
        int checkedIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            View child = getChildAt(i);
            if (child instanceof CompoundButton && ((CompoundButton) child).isChecked()) {
                checkedIndex = i;
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkSegment(index);
                    if (onSegmentControlClickListener != null) {
                        onSegmentControlClickListener.onSegmentControlClick(index);
                    }
                }
            });
        }
        checkSegment(checkedIndex);
    }

    private void checkSegment(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setChecked(i == index);
            } else {
                child.setSelected(i == index);
            }
        }
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener onSegmentControlClickListener) {
        this.onSegmentControlClickListener = onSegmentControlClickListener;
    }
}

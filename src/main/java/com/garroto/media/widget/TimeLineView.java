/*
 * Draws a day timeline at 80dp per hour, shifted so mPointerSecond lands under the pointer at the
 * horizontal centre. Recording spans fill the lower half, the baseline and hour ticks sit at mid
 * height, and hour labels are drawn above the ticks. Spans and the pointer change through
 * addTimeSpan, clearAllTimeSpan and onScrollChanged; of these only onScrollChanged redraws by
 * itself.
 */
package com.garroto.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 24 小时时间轴: 指针固定在控件中线, 刻度、时间文字和录像时段(色块)随 {@link TimeLineScrollView} 的滚动左右移动
 */
public class TimeLineView extends View implements TimeLineScrollView.TimeLineScrollChangeListener {

    public static final int SECONDS_OF_DAY = 24 * 60 * 60;

    private final float mHourWidth;
    private final List<int[]> mSpans = new ArrayList<>();
    private int mPointerSecond = 0;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSpanPaint = new Paint();
    private final Paint mPointerPaint = new Paint();

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHourWidth = 80 * density;
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(density);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(10 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mSpanPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        mPointerPaint.setColor(Color.RED);
        mPointerPaint.setStrokeWidth(2 * density);
    }

    public float getPixelPerSecond() {
        // At density 2 an hour is 160 px, which gives about 0.0444 px per second.
        return mHourWidth / 3600;
    }

    public void addTimeSpan(int start, int end) {
        // Spans are kept as {start, end} seconds in insertion order, without merging or sorting.
        mSpans.add(new int[]{start, end});
    }

    public void clearAllTimeSpan() {
        mSpans.clear();
    }

    @Override
    public void onScrollChanged(int second) {
        mPointerSecond = second;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pps = getPixelPerSecond();
        float center = getWidth() / 2f;
        // 0 点所在的横坐标
        float left = center - mPointerSecond * pps;
        float height = getHeight();

        for (int[] span : mSpans) {
            canvas.drawRect(left + span[0] * pps, height / 2, left + span[1] * pps, height, mSpanPaint);
        }
        canvas.drawLine(left, height / 2, left + 24 * mHourWidth, height / 2, mLinePaint);
        for (int hour = 0; hour <= 24; hour++) {
            float x = left + hour * mHourWidth;
            canvas.drawLine(x, height / 4, x, height / 2, mLinePaint);
            // Subtracting descent lifts the text baseline so the labels end just above the tops of
            // the ticks.
            canvas.drawText(String.format("%02d:00", hour), x, height / 4 - mTextPaint.descent(), mTextPaint);
        }
        canvas.drawLine(center, 0, center, height, mPointerPaint);
    }
}

/*
 * Draws a horizontal indicator: a faint track across the middle third of the view, 12dp above the
 * bottom, and an orange thumb that slides along it. The thumb follows the progress given to
 * setCurrentProgress, which also triggers a redraw.
 */
package com.garroto.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 视角指示器: 画面放大后, 在底部横条上标出当前看到的水平位置
 */
public class AngleView extends View {

    /**
     * -50 最左, 0 居中, 50 最右
     */
    private int mProgress = 0;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AngleView(Context context) {
        this(context, null);
    }

    public AngleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths scale by density: 2dp for the track and 4dp for the thumb, both with round
        // caps.
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF));
        mTrackPaint.setStrokeWidth(2 * density);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        mThumbPaint.setStrokeWidth(4 * density);
        mThumbPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCurrentProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float trackWidth = getWidth() / 3f;
        float left = (getWidth() - trackWidth) / 2;
        float y = getHeight() - 12 * density;
        canvas.drawLine(left, y, left + trackWidth, y, mTrackPaint);

        // 指示块占横条的五分之一, 超出范围的进度画在两端
        int progress = Math.max(-50, Math.min(50, mProgress));
        float thumbWidth = trackWidth / 5;
        // The thumb centre travels over the track minus the thumb width; e.g. width 300 gives a
        // track of 100 from x 100 and a thumb of 20, and progress 50 gives centre 190, so the
        // thumb ends exactly at 200.
        float center = left + trackWidth / 2 + (trackWidth - thumbWidth) * progress / 100f;
        canvas.drawLine(center - thumbWidth / 2, y, center + thumbWidth / 2, y, mThumbPaint);
    }
}

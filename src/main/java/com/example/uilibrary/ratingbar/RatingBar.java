/*
 * Draws five stars in equal-width cells. Each star is painted grey, then painted over in amber,
 * clipped to its filled fraction. Down, move and up touches map the x position to a whole star
 * from 1 to 5, store it, redraw, and notify the listener only when the value changes. setStar
 * takes fractional values clamped to 0 to 5 and draws partly filled stars, while touches always
 * give whole numbers. Setting mClickable to false turns off touch handling.
 */
package com.example.uilibrary.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分条，点击或滑动按整颗星评分
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILL = Color.parseColor("#FFC107");
    private static final int COLOR_EMPTY = Color.parseColor("#DDDDDD");

    /**
     * The current rating, from 0 to 5. It can be fractional through setStar, but a touch sets only
     * whole numbers from 1 to 5.
     */
    private float starCount = 0;
    private boolean mClickable = true;
    private OnRatingChangeListener onRatingChangeListener;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setStar(float starCount) {
        // Clamped, so 7 becomes 5 and -1 becomes 0. The listener is not notified here.
        this.starCount = Math.max(0, Math.min(STAR_COUNT, starCount));
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The desired size uses 28 dp stars and 8 dp gaps. At density 2 this is 5 * 56 + 4 * 16 =
        // 344 px plus padding, and resolveSize keeps it within the parent's limits.
        int starSize = (int) (28 * density);
        int gap = (int) (8 * density);
        int width = resolveSize(starSize * STAR_COUNT + gap * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        // Drawing and touch both split the content width into five equal cells. Example: 344 px
        // gives 68.8 px per cell.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            // Returns false so the event is not consumed.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float cell = cellWidth();
            // With no content width yet, such as before layout, the rating is left alone but the
            // event is still consumed.
            if (cell <= 0) {
                return true;
            }
            // Rounding up selects the star of whatever cell the finger is in. Example: x = 70 with
            // 68.8 px cells gives ceil(1.02) = 2. Touches left of the content give 1 after
            // clamping, and touches past it give 5.
            int star = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            star = Math.max(1, Math.min(STAR_COUNT, star));
            // An int is compared with a float, so a set value of 2.5 differs from a touched 2 and
            // the change is reported.
            if (star != starCount) {
                starCount = star;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(starCount);
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The star fits 80% of the cell width or the full content height, whichever is smaller.
        float radius = Math.min(cell * 0.8f, height) / 2;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            buildStar(cx, cy, radius);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // The filled fraction of star i. Example: a rating of 2.5 fills stars 0 and 1 fully,
            // star 2 by half, and leaves stars 3 and 4 empty.
            float fill = Math.max(0, Math.min(1, starCount - i));
            if (fill > 0) {
                //半颗星时只画左边部分
                canvas.save();
                // The clip keeps the left fill × diameter of the star's bounding square.
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius);
                paint.setColor(COLOR_FILL);
                canvas.drawPath(starPath, paint);
                // Restores the canvas so this clip does not limit the next stars.
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        // The inner vertices lie at 40% of the outer radius.
        float inner = radius * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices, 36 degrees apart, alternate between outer and inner points. They start
            // at -90 degrees so the first point faces straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}

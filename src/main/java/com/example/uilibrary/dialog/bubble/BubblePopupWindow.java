/*
 * Shows a popup whose content sits in a white rounded box with a small triangle on its right edge,
 * placed to the left of an anchor and vertically centred on it. The constructor installs one
 * BubbleLayout as the content view, setBubbleView swaps that layout's single child, and show
 * measures the layout before turning the anchor's screen position into popup coordinates.
 * BubbleLayout pads its right side by the arrow size so children never cover the triangle it
 * draws.
 */
package com.example.uilibrary.dialog.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 气泡弹窗：带一个指向锚点的小三角，显示在锚点的左边
 */
public class BubblePopupWindow extends PopupWindow {

    /**
     * The one content view for the popup's lifetime; setBubbleView only replaces its children.
     */
    private BubbleLayout bubbleLayout;

    public BubblePopupWindow(Context context) {
        bubbleLayout = new BubbleLayout(context);
        setContentView(bubbleLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background, so only the shape that BubbleLayout draws is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setBubbleView(View view) {
        bubbleLayout.removeAllViews();
        bubbleLayout.addView(view);
    }

    /**
     * @param gravity 气泡在锚点的哪一边，调用处只用 Gravity.LEFT：气泡显示在锚点左边
     */
    public void show(View anchor, int gravity) {
        // Measured with UNSPECIFIED because the popup is not laid out yet; the result is the
        // content's natural size, including padding and the arrow's space.
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // x puts the bubble's right edge, the arrow tip, on the anchor's left edge, and y centres
        // the bubble on the anchor. Example: anchor at (500, 300) with height 40 and a 200x60
        // bubble gives x = 300 and y = 300 + 20 - 30 = 290.
        int x = location[0] - width;
        int y = location[1] + anchor.getHeight() / 2 - height / 2;
        // Negative coordinates are clamped to 0, so a bubble wider than the space left of the
        // anchor starts at the screen edge and its tip then lies past the anchor's left edge.
        showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    /**
     * 白色圆角背景，在朝向锚点的右边画三角
     */
    private static class BubbleLayout extends FrameLayout {

        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Path path = new Path();
        private RectF rect = new RectF();
        /**
         * arrowSize and radius are in pixels, scaled from dp by the screen density.
         */
        private int arrowSize;
        private int radius;

        BubbleLayout(Context context) {
            super(context);
            // A FrameLayout skips onDraw by default; this turns it on so the bubble shape gets
            // painted.
            setWillNotDraw(false);
            float density = context.getResources().getDisplayMetrics().density;
            arrowSize = (int) (8 * density);
            radius = (int) (6 * density);
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(2 * density, 0, 0, Color.parseColor("#33000000"));
            // A software layer is needed for setShadowLayer to show on shapes when hardware
            // acceleration is on.
            setLayerType(LAYER_TYPE_SOFTWARE, paint);
            // The padding is half the corner radius, with the arrow size added on the right.
            // Example at density 2: radius 12 and arrow 16 give padding 6, 6, 22, 6.
            int pad = radius / 2;
            //三角所在的右边留出位置
            setPadding(pad, pad, pad + arrowSize, pad);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            path.reset();
            //气泡在左，三角在右边
            rect.set(0, 0, w - arrowSize, h);
            // The triangle's base lies on the box's right edge and spans mid-height ± arrowSize,
            // with its tip on the view's right edge.
            path.moveTo(w - arrowSize, h / 2f - arrowSize);
            path.lineTo(w, h / 2f);
            path.lineTo(w - arrowSize, h / 2f + arrowSize);
            path.close();
            // The triangle and the rounded box are joined in one path, so one drawPath paints both
            // under a single shadow.
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}

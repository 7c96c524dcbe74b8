/*
 * Lets the user pinch-zoom, drag and tap a video view by keeping one transform matrix for it. The
 * constructor sets itself as the view's touch listener, and each event goes to both a scale
 * detector and a gesture detector. Pinches scale the matrix about the fingers and drags translate
 * it. After each change, checkAndDisplayMatrix pushes the mapped frame back over the view's edges,
 * applies the matrix when the view is a TextureView, and reports the new frame rectangle. cleanup
 * undoes all of this and must come last, since it clears the view reference.
 */
package com.garroto.media.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;

/**
 * 给视频控件加上双指缩放、拖动和单击: 变换矩阵通过 {@link TextureView#setTransform} 作用到画面上,
 * 缩放范围 1 倍到 {@link #setMaximumScale} 倍, 画面始终盖满控件
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnMatrixChangedListener {
        /**
         * @param rect 画面当前在控件中的位置
         */
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        /**
         * @param x 点击位置在画面中的横向比例 (0~1)
         * @param y 点击位置在画面中的纵向比例 (0~1)
         */
        void onPhotoTap(View view, float x, float y);
    }

    private View mView;
    /**
     * Only ever gets uniform scales and translations, so its X scale is the zoom and the mapped
     * view bounds are where the frame is drawn.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Reused by every getDisplayRect call, so a rectangle handed to a listener is overwritten by
     * the next gesture.
     */
    private final RectF mDisplayRect = new RectF();
    private float mMaxScale = 3.0f;

    private OnMatrixChangedListener mMatrixChangeListener;
    private OnPhotoTapListener mPhotoTapListener;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoViewAttacher(View view) {
        mView = view;
        mScaleDetector = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = getScale();
                        float factor = detector.getScaleFactor();
                        // 限制在 1 倍到最大倍数之间
                        if (scale * factor > mMaxScale) {
                            // Example: at scale 2.5 with max 3, a factor of 1.5 would give 3.75,
                            // so it becomes 3 / 2.5 = 1.2 and lands exactly on 3.
                            factor = mMaxScale / scale;
                        } else if (scale * factor < 1.0f) {
                            // Example: at scale 1.2, a factor of 0.5 becomes 1 / 1.2 ≈ 0.83, so
                            // zoom stops at 1 and the frame still covers the view.
                            factor = 1.0f / scale;
                        }
                        // Scaling about the focus point keeps the spot under the fingers fixed;
                        // the edge check then removes any gap this opens.
                        mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        checkAndDisplayMatrix();
                        return true;
                    }
                });
        mGestureDetector = new GestureDetector(view.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        // Without this check, moving two fingers while pinching would pan the
                        // frame as well as zoom it.
                        if (mScaleDetector.isInProgress()) {
                            return false;
                        }
                        // distanceX and distanceY are the previous position minus the current one,
                        // so negating them makes the frame follow the finger.
                        mMatrix.postTranslate(-distanceX, -distanceY);
                        checkAndDisplayMatrix();
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        RectF rect = getDisplayRect();
                        if (mPhotoTapListener != null && rect.contains(e.getX(), e.getY())) {
                            // Example: a frame with left -50 and width 200, tapped at x 50, gives
                            // (50 + 50) / 200 = 0.5, the horizontal middle.
                            mPhotoTapListener.onPhotoTap(mView, (e.getX() - rect.left) / rect.width(),
                                    (e.getY() - rect.top) / rect.height());
                            return true;
                        }
                        return false;
                    }
                });
        mView.setOnTouchListener(this);
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * Only limits later pinches; a current zoom above the new maximum snaps down to it on the next
     * pinch.
     */
    public void setMaximumScale(float maximumScale) {
        mMaxScale = maximumScale;
    }

    /**
     * 解除手势并把画面恢复原样
     */
    public void cleanup() {
        if (mView == null) {
            return;
        }
        mView.setOnTouchListener(null);
        // Resetting to identity and reapplying it returns the frame to its unzoomed, unshifted
        // place.
        mMatrix.reset();
        if (mView instanceof TextureView) {
            ((TextureView) mView).setTransform(mMatrix);
        }
        // With the reference cleared, a second cleanup call returns at once.
        mView = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Consuming every event means the view's own touch handling, such as click listeners,
        // never runs.
        return true;
    }

    private float getScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        // The view's own bounds, mapped through the matrix, give where the frame is drawn in view
        // coordinates.
        mDisplayRect.set(0, 0, mView.getWidth(), mView.getHeight());
        mMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * 把画面边缘拉回控件边界以内, 再应用到控件并通知监听
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        float dx = 0, dy = 0;
        // Because scale never drops below 1, the frame is at least as wide as the view, so
        // aligning one edge cannot uncover the other. Example: width 100, left -150, right 50
        // gives dx = 50.
        if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < mView.getWidth()) {
            dx = mView.getWidth() - rect.right;
        }
        if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < mView.getHeight()) {
            dy = mView.getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);

        if (mView instanceof TextureView) {
            ((TextureView) mView).setTransform(mMatrix);
        }
        if (mMatrixChangeListener != null) {
            // The rectangle is fetched again here because the translation above has just moved it.
            mMatrixChangeListener.onMatrixChanged(getDisplayRect());
        }
    }
}

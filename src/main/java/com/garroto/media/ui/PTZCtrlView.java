/*
 * Turns a finger drag on the inflated knob image into four-way direction events, as a joystick
 * pad. A touch-down on the knob arms mIntercapt and records mChild. From then on,
 * onInterceptTouchEvent routes the rest of the gesture to onTouchEvent, which moves the knob by
 * its margins inside a circle around the pad centre and reports direction changes once the finger
 * is far enough out. Release or cancel snaps the knob back to the centre, clears the state and
 * notifies the touch-end listener.
 */
package com.garroto.media.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garroto.media.R;

public class PTZCtrlView extends FrameLayout {

    /**
     * Direction callbacks come only from ACTION_MOVE, and only when the dominant axis differs from
     * the last reported one.
     */
    public interface OnDirectionChangedListener {

        enum Direction {
            UP, DOWN, LEFT, RIGHT
        }

        void onDirectionChanged(Direction dir);

    }

    public interface OnTouchEndListener {

        void onTouchEnd();

    }

    /**
     * Set by the knob's ACTION_DOWN and cleared on release. While it is true, the pad takes over
     * the gesture and reports that it can scroll horizontally.
     */
    protected boolean mIntercapt = false;

    protected ImageView mPressPTZBtn = null;

    protected OnDirectionChangedListener mOnDirectionChangedListener;

    protected OnTouchEndListener mOnTouchEndListener;

    /**
     * Holds the last reported code: -1 up, 1 down, -2 left, 2 right, or 0 after release. A new
     * code is reported only when it differs from this one.
     */
    protected byte mDirection;

    /**
     * The knob being dragged. When it is null, onTouchEvent consumes events and does nothing else.
     */
    protected ImageView mChild = null;

    public void setDirectionChangedListener(OnDirectionChangedListener callback) {
        this.mOnDirectionChangedListener = callback;
    }

    public void setTouchEndListener(OnTouchEndListener callback) {
        this.mOnTouchEndListener = callback;
    }

    /**
     * The attribute constructors overwrite this with btnSize, or with -1 when that attribute is
     * absent, which as a layout width means MATCH_PARENT.
     */
    private int mPTZBtnSize = 500;

    public PTZCtrlView(Context context) {
        super(context);
    }

    public PTZCtrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ptz_ctrl, this);
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, R.styleable.PTZCtrl);
            mPTZBtnSize = array.getDimensionPixelSize(R.styleable.PTZCtrl_btnSize, -1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (array != null) array.recycle();
        }

        // Must run after inflate, because it looks up R.id.btn among the inflated children.
        initView();
    }

    public PTZCtrlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ptz_ctrl, this);
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, R.styleable.PTZCtrl);
            mPTZBtnSize = array.getDimensionPixelSize(R.styleable.PTZCtrl_btnSize, -1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (array != null) array.recycle();
        }
        initView();
    }

    public PTZCtrlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes is dropped, so styling follows the three-argument path.
        this(context, attrs, defStyleAttr);
    }

    private void initView() {
        mPressPTZBtn = (ImageView) findViewById(R.id.btn);

        // Returning true for ACTION_DOWN claims the gesture, so later events come back through
        // this pad's onInterceptTouchEvent.
        mPressPTZBtn.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FrameLayout.LayoutParams params = (LayoutParams) v.getLayoutParams();


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // From the next move on, onInterceptTouchEvent returns true and the rest
                        // of the gesture goes to onTouchEvent.
                        mIntercapt = true;
                        mChild = (ImageView) v;
                        mPressPTZBtn.setImageResource(R.drawable.contrl_pre9);
                        break;
                    case MotionEvent.ACTION_UP:
                        mIntercapt = false;
                        mChild = null;
                        mPressPTZBtn.setImageResource(R.drawable.contrl9);
                        break;
                    case MotionEvent.ACTION_CANCEL: {

                    }
                    break;

                }
                return true;
            }
        });


        setBackgroundResource(R.drawable.contrlbg5);


        FrameLayout.LayoutParams params = (LayoutParams) mPressPTZBtn.getLayoutParams();
        params.width = params.height = mPTZBtnSize;
        mPressPTZBtn.requestLayout();


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);


    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_UP is excluded so that a tap with no move ends in the knob's own listener. Once a
        // move has been intercepted, later events skip this method and go straight to
        // onTouchEvent.
        return mIntercapt && ev.getAction() != MotionEvent.ACTION_UP;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Ancestors that ask whether a child can scroll horizontally get true during a drag, so
        // they leave sideways moves to the pad.
        return mIntercapt;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChild == null) {
            return true;
        }
        FrameLayout.LayoutParams params = (LayoutParams) mChild.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_OUTSIDE:
                break;
            case MotionEvent.ACTION_UP:
            // Zero margins with CENTER gravity put the knob back in the middle. Resetting
            // mDirection to 0 makes the next drag report its first direction even if it matches
            // the previous one.
            case MotionEvent.ACTION_CANCEL: {
                mIntercapt = false;
                params.topMargin = 0;
                params.leftMargin = 0;
                params.gravity = Gravity.CENTER;
                mChild.setImageResource(R.drawable.contrl9);
                mChild = null;
                mDirection = 0;
                if (mOnTouchEndListener != null) {
                    mOnTouchEndListener.onTouchEnd();
                }
                requestLayout();
            }
            return true;
            case MotionEvent.ACTION_MOVE: {

                mChild.setImageResource(R.drawable.contrl_pre9);
                // farLR is the knob's travel radius. For example, a 600 px pad with a 200 px knob
                // gives (600-200)/2 = 200.
                int farLR = (getWidth() - mChild.getWidth()) / 2;

                int xOffset = (int) (event.getX() - getWidth() / 2);
                int yOffset = (int) (event.getY() - getHeight() / 2);
                int left = params.leftMargin, right = params.leftMargin + mChild.getWidth();
                int col = getWidth() / 2;
                int top = params.topMargin, bottom = params.topMargin + mChild.getHeight();
                int row = getHeight() / 2;
                float realtive = (float) Math.sqrt(Math.pow(xOffset, 2) + Math.pow(yOffset, 2));
                // keep the knob inside the pad; the direction still uses the raw offset
                int xPos = xOffset;
                int yPos = yOffset;
                // This scales the offset back onto the circle of radius farLR. With farLR 200, an
                // offset of (300, 0) gives a distance of 300 and an xPos of 200. The left margin
                // becomes 400, so the knob's right edge sits at the pad edge.
                if (realtive >= farLR) {
                    xPos = (int) (xOffset * farLR / realtive);
                    yPos = (int) (yOffset * farLR / realtive);
                }
                params.leftMargin = xPos + farLR;
                params.topMargin = yPos + farLR;
                params.gravity = Gravity.LEFT | Gravity.TOP;
                // The dead zone is half the radius, 100 px in that example, so small wobbles near
                // the centre report nothing.
                if (realtive >= farLR / 2) {
                    byte newDir = getDirection(xOffset, yOffset);
                    if (newDir != mDirection) onDirectionChanged(newDir);
                    mDirection = newDir;
                }
                requestLayout();
            }
            break;
        }
        return true;
    }

    private void onDirectionChanged(byte dir) {
        Log.w("View", "onDirectionChanged : " + dir);
        // UP is only a fallback here; getDirection yields only ±1 or ±2.
        OnDirectionChangedListener.Direction newDir = OnDirectionChangedListener.Direction.UP;
        switch (dir) {
            case -1:
                newDir = OnDirectionChangedListener.Direction.UP;
                break;
            case 1:
                newDir = OnDirectionChangedListener.Direction.DOWN;
                break;
            case -2:
                newDir = OnDirectionChangedListener.Direction.LEFT;
                break;
            case 2:
                newDir = OnDirectionChangedListener.Direction.RIGHT;
                break;
        }
        if (mOnDirectionChangedListener != null)
            mOnDirectionChangedListener.onDirectionChanged(newDir);
    }

    private byte getDirection(int xOffset, int yOffset) {
        // A tie between the axes goes horizontal. For example, (30, -150) has the larger vertical
        // part and a negative y, so it gives -1, which is UP. An xOffset of 0 or less gives LEFT.
        if (Math.abs(yOffset) > Math.abs(xOffset)
                ) {
            return yOffset > 0 ? (byte) 1 : (byte) -1;
        }
        return xOffset > 0 ? (byte) 2 : (byte) -2;
    }

}

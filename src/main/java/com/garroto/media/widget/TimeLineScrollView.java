/*
 * Turns horizontal scrolling of an empty content view into a second-of-day pointer for a
 * TimeLineView. setOnScrollChangeListener must supply the timeline before the span, jump and clear
 * methods are used, because they call it directly. It must also come before measuring, because the
 * content width depends on its pixel scale. Each scroll change converts scrollX to seconds and
 * pushes it to the timeline, and also to the listener unless jumpToSecond suppressed that.
 */
package com.garroto.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 叠在 {@link TimeLineView} 上面的透明滚动层: 内部放一块 24 小时长的空白内容, 手指拖动/惯性滑动时把滚动位置
 * 换算成秒数, 交给时间轴重绘并通知外部监听
 */
public class TimeLineScrollView extends HorizontalScrollView {

    public interface TimeLineScrollChangeListener {
        /**
         * @param second 指针所指的当天秒数 (0~86400)
         */
        void onScrollChanged(int second);
    }

    private TimeLineView mTimeLine;
    private TimeLineScrollChangeListener mListener;
    /**
     * 代码调用 jumpToSecond(sec, false) 滚动时不通知外部监听
     */
    private boolean bNotify = true;
    private int mPendingSecond = -1;
    private View mContent;

    public TimeLineScrollView(Context context) {
        this(context, null);
    }

    public TimeLineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContent = new View(context);
        addView(mContent, new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param timeLine 跟随滚动更新指针的时间轴
     * @param listener 外部监听, 可为 null
     */
    public void setOnScrollChangeListener(TimeLineView timeLine, TimeLineScrollChangeListener listener) {
        mTimeLine = timeLine;
        mListener = listener;
    }

    /**
     * 添加一段录像时段
     *
     * @param refresh 是否立即重绘
     */
    public void addTimeSpan(int start, int end, boolean refresh) {
        mTimeLine.addTimeSpan(start, end);
        if (refresh) {
            mTimeLine.invalidate();
        }
    }

    public void clearAllTimeSpan() {
        mTimeLine.clearAllTimeSpan();
        mTimeLine.invalidate();
    }

    /**
     * 把指针移到某一秒
     *
     * @param notify 是否通知外部监听
     */
    public void jumpToSecond(int second, boolean notify) {
        if (getWidth() == 0) {
            // 还没布局, 布局完成后再滚动
            mPendingSecond = second;
            // bNotify doubles as storage for the deferred call's notify choice until onLayout
            // replays it.
            bNotify = notify;
            return;
        }
        bNotify = notify;
        // scrollTo fires onScrollChanged synchronously, so bNotify is set before and restored
        // after; the direct call then sets the exact second, since at density 2 (about 0.0444
        // px/s) 36001 s scrolls to pixel 1600, which reads back as 36000.
        scrollTo((int) (second * mTimeLine.getPixelPerSecond()), 0);
        mTimeLine.onScrollChanged(second);
        bNotify = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 内容比控件宽出一整天, 滚动范围正好是 0 点到 24 点
        if (mTimeLine != null) {
            mContent.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec)
                    + (int) (TimeLineView.SECONDS_OF_DAY * mTimeLine.getPixelPerSecond());
        }
        // With no timeline set yet, the content keeps width 0 and there is no scroll range.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // -1 means nothing is pending; only a second of 0 or more is replayed.
        if (mPendingSecond >= 0) {
            int second = mPendingSecond;
            mPendingSecond = -1;
            jumpToSecond(second, bNotify);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mTimeLine == null) {
            return;
        }
        // Capped at 86400 so the far end of the scroll range maps to the end of the day.
        int second = Math.min(TimeLineView.SECONDS_OF_DAY, (int) (l / mTimeLine.getPixelPerSecond()));
        mTimeLine.onScrollChanged(second);
        if (bNotify && mListener != null) {
            mListener.onScrollChanged(second);
        }
    }
}

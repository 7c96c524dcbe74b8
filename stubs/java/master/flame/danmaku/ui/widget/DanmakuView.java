// Stand-in for the DanmakuFlameMaster library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
// A plain View that keeps the danmaku added to it and draws them with a Canvas: scrolling ones cross from
// right to left on their own line, top ones stay centred at the top, each for a few seconds from its time.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private static final long DURATION = 4000;

    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
    private final Map<BaseDanmaku, RectF> bounds = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DanmakuContext danmakuContext = DanmakuContext.create();
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean danmakuVisible = true;
    private boolean started;
    private long startTime;
    private int nextScrollLine;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        this.clickListener = listener;
    }

    /** 取出解析器里的弹幕，准备好后回调 prepared() */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        // Parses at once on the calling thread and then posts prepared() to the main looper,
        // whereas DanmakuFlameMaster parses on its own drawing thread.
        danmakuContext = config;
        IDanmakus parsed = parser.getDanmakus();
        if (parsed instanceof Danmakus) {
            for (BaseDanmaku d : ((Danmakus) parsed).getItems()) addDanmaku(d);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.prepared();
        });
    }

    /**
     * Empty body: nothing is drawn, unlike DanmakuFlameMaster, where showFPS(true) draws the frame
     * rate over the danmaku.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Toggles the View's own drawing cache, whereas in DanmakuFlameMaster this switches the
     * library's internal danmaku cache.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
        setDrawingCacheEnabled(enable);
    }

    public void start() {
        started = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /** 停止绘制并丢掉所有弹幕 */
    public void release() {
        // Clears the danmaku and stops onDraw from painting, but has no drawing thread to stop as
        // DanmakuFlameMaster does.
        started = false;
        items.clear();
        lines.clear();
        bounds.clear();
    }

    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startTime : 0;
    }

    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    /** 弹幕是否在显示 */
    @Override
    public boolean isShown() {
        return danmakuVisible && super.isShown();
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        int line;
        // Rows are handed out in turn, with no check for width or overlap, unlike
        // DanmakuFlameMaster, which fits each danmaku into a free row. With maximumLines 3 for
        // scrolling, rows go 0, 1, 2, 0, and so on. Top danmaku take the lowest top row not held,
        // stored as -1 - row, so with -1 taken the next one gets -2, which is row 1.
        if (danmaku.type == BaseDanmaku.TYPE_SCROLL_RL) {
            Integer max = danmakuContext.maximumLines == null ? null : danmakuContext.maximumLines.get(BaseDanmaku.TYPE_SCROLL_RL);
            line = nextScrollLine % (max == null || max <= 0 ? 10 : max);
            nextScrollLine++;
        } else {
            line = 0;
            while (lines.containsValue(-1 - line)) line++;
            line = -1 - line;
        }
        items.add(danmaku);
        lines.put(danmaku, line);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) return;
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) callback.updateTimer(timer);
        // A larger factor shortens the crossing here, so 1.2 gives 4000 / 1.2 = 3333 ms. In
        // DanmakuFlameMaster the factor multiplies the scroll duration, so a larger one slows the
        // danmaku.
        long scrollDuration = (long) (DURATION / Math.max(0.1f, danmakuContext.scrollSpeedFactor));
        boolean pending = false;
        for (Iterator<BaseDanmaku> it = items.iterator(); it.hasNext(); ) {
            BaseDanmaku d = it.next();
            long duration = d.type == BaseDanmaku.TYPE_SCROLL_RL ? scrollDuration : DURATION;
            long t = now - d.getTime();
            if (t > duration) {
                it.remove();
                lines.remove(d);
                bounds.remove(d);
                continue;
            }
            pending = true;
            if (t < 0 || !danmakuVisible || d.text == null) continue;
            boolean firstTime = !bounds.containsKey(d);
            bounds.put(d, drawDanmaku(canvas, d, t, duration));
            if (firstTime && callback != null) callback.danmakuShown(d);
        }
        if (pending) {
            postInvalidateOnAnimation();
        } else if (callback != null) {
            callback.drawingFinished();
        }
    }

    private RectF drawDanmaku(Canvas canvas, BaseDanmaku d, long t, long duration) {
        String text = d.text.toString();
        paint.setTextSize(d.textSize * danmakuContext.scaleTextSize);
        float textWidth = paint.measureText(text) + d.padding * 2;
        float lineHeight = paint.getFontSpacing() + d.padding * 2 + danmakuContext.danmakuMargin / 2f;
        int line = lines.get(d);
        float x = d.type == BaseDanmaku.TYPE_SCROLL_RL
                ? getWidth() - (getWidth() + textWidth) * t / duration
                : (getWidth() - textWidth) / 2;
        float top = (line >= 0 ? line : -1 - line) * lineHeight;
        float baseline = top + d.padding - paint.ascent();
        if (danmakuContext.danmakuStyle == IDisplayer.DANMAKU_STYLE_STROKEN && d.textShadowColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(danmakuContext.styleValue);
            paint.setColor(d.textShadowColor);
            canvas.drawText(text, x + d.padding, baseline, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(d.textColor);
        canvas.drawText(text, x + d.padding, baseline, paint);
        RectF rect = new RectF(x, top, x + textWidth, top + lineHeight);
        if (d.borderColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(d.borderColor);
            canvas.drawRect(rect, paint);
        }
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is handled, so onDanmakuLongClick is never called, unlike
        // DanmakuFlameMaster, which reports long presses on danmaku.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            if (clickListener != null) {
                Danmakus hits = new Danmakus();
                for (Map.Entry<BaseDanmaku, RectF> e : bounds.entrySet()) {
                    if (e.getValue().contains(event.getX(), event.getY())) hits.addItem(e.getKey());
                }
                if (hits.size() == 0 || !clickListener.onDanmakuClick(hits)) clickListener.onViewClick(this);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

package com.example.uilibrary.date.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.uilibrary.date.bizs.calendars.DPCManager;
import com.example.uilibrary.date.bizs.decors.DPDecor;
import com.example.uilibrary.date.cons.DPMode;

import java.util.Calendar;

/**
 * 月历：标题（可点击左右箭头或左右滑动切换月份）、星期栏、日期格子。
 * 日期字符串格式为"yyyy-M-d"，装饰日期由DPCManager提供。
 */
public class DatePicker extends LinearLayout {

    private static final int COLOR_MAIN = Color.parseColor("#FF9800");
    private static final int COLOR_SELECT = Color.parseColor("#03A9F4");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_HINT = Color.parseColor("#999999");

    private TextView titleTv;
    private MonthView monthView;

    private int year;
    private int month; //1-12
    private String selectDate;

    private boolean isTodayDisplay = true;
    private DPMode mode;
    private DPDecor decor;

    private OnDatePickedListener onDatePickedListener;
    private OnDateChangeListener onDateChangeListener;

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    public interface OnDateChangeListener {
        void onMonthChange(int month);

        void onYearChange(int year);
    }

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;

        //标题：‹ 2017年5月 ›
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER);
        TextView preTv = createText(context, "‹", 22, COLOR_MAIN);
        titleTv = createText(context, "", 16, COLOR_TEXT);
        TextView nextTv = createText(context, "›", 22, COLOR_MAIN);
        int padding = dp(12);
        preTv.setPadding(padding, dp(4), padding, dp(4));
        nextTv.setPadding(padding, dp(4), padding, dp(4));
        titleLayout.addView(preTv);
        titleLayout.addView(titleTv);
        titleLayout.addView(nextTv);
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        preTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        nextTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });

        //星期
        LinearLayout weekLayout = new LinearLayout(context);
        weekLayout.setOrientation(HORIZONTAL);
        String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        for (String week : weeks) {
            TextView weekTv = createText(context, week, 13, COLOR_HINT);
            weekLayout.addView(weekTv, new LayoutParams(0, dp(28), 1));
        }
        addView(weekLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateTitle();
    }

    private TextView createText(Context context, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void updateTitle() {
        titleTv.setText(year + "年" + month + "月");
    }

    /**
     * 切换月份，并通知月份、年份的变化
     */
    private void changeMonth(int offset) {
        int oldYear = year;
        int newMonth = month + offset;
        if (newMonth < 1) {
            newMonth = 12;
            year--;
        } else if (newMonth > 12) {
            newMonth = 1;
            year++;
        }
        month = newMonth;
        updateTitle();
        monthView.invalidate();
        if (onDateChangeListener != null) {
            onDateChangeListener.onMonthChange(month);
            if (oldYear != year) {
                onDateChangeListener.onYearChange(year);
            }
        }
    }

    /**
     * 显示某年某月
     *
     * @param month 1-12
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        updateTitle();
        monthView.invalidate();
    }

    /**
     * 没有节日数据，不显示节日
     */
    public void setFestivalDisplay(boolean isFestivalDisplay) {
    }

    public void setTodayDisplay(boolean isTodayDisplay) {
        this.isTodayDisplay = isTodayDisplay;
        monthView.invalidate();
    }

    /**
     * 没有节假日数据，不显示节假日
     */
    public void setHolidayDisplay(boolean isHolidayDisplay) {
    }

    /**
     * 没有补休数据，不显示补休
     */
    public void setDeferredDisplay(boolean isDeferredDisplay) {
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    public void setDPDecor(DPDecor decor) {
        this.decor = decor;
        monthView.invalidate();
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    /**
     * 日期格子，6行7列
     */
    private class MonthView extends View {

        private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private GestureDetector gestureDetector;

        MonthView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    pick(e.getX(), e.getY());
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (e1 == null) {
                        return false;
                    }
                    float dx = e2.getX() - e1.getX();
                    if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > dp(30)) {
                        //左滑下一月，右滑上一月
                        changeMonth(dx < 0 ? 1 : -1);
                        return true;
                    }
                    return false;
                }
            });
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.getSize(heightMeasureSpec) : width * 6 / 7 * 4 / 5;
            setMeasuredDimension(width, height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * 当月1号在第几列（周日为0）
         */
        private int firstColumn() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, 1);
            return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        private int daysOfMonth() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, 1);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        private void pick(float x, float y) {
            if (mode == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            int column = (int) (x / (getWidth() / 7f));
            int row = (int) (y / (getHeight() / 6f));
            int day = row * 7 + column - firstColumn() + 1;
            if (column > 6 || day < 1 || day > daysOfMonth()) {
                return;
            }
            selectDate = year + "-" + month + "-" + day;
            invalidate();
            if (onDatePickedListener != null) {
                onDatePickedListener.onDatePicked(selectDate);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellW = getWidth() / 7f;
            float cellH = getHeight() / 6f;
            if (cellW <= 0 || cellH <= 0) {
                return;
            }
            Calendar today = Calendar.getInstance();
            String todayStr = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
            int first = firstColumn();
            int days = daysOfMonth();
            float numberSize = Math.min(cellW, cellH) / 3f;
            for (int day = 1; day <= days; day++) {
                int index = first + day - 1;
                int left = (int) (index % 7 * cellW);
                int top = (int) (index / 7 * cellH);
                Rect cell = new Rect(left, top, (int) (left + cellW), (int) (top + cellH));
                String date = year + "-" + month + "-" + day;
                float cx = cell.exactCenterX();
                float cy = cell.exactCenterY();
                float radius = Math.min(cellW, cellH) * 0.36f;

                boolean isSelect = date.equals(selectDate);
                boolean isToday = isTodayDisplay && date.equals(todayStr);
                if (isSelect) {
                    bgPaint.setStyle(Paint.Style.FILL);
                    bgPaint.setColor(COLOR_SELECT);
                    canvas.drawCircle(cx, cy, radius, bgPaint);
                } else if (isToday) {
                    bgPaint.setStyle(Paint.Style.STROKE);
                    bgPaint.setStrokeWidth(dp(1));
                    bgPaint.setColor(COLOR_MAIN);
                    canvas.drawCircle(cx, cy, radius, bgPaint);
                }

                //装饰
                if (decor != null) {
                    int side = (int) (Math.min(cellW, cellH) / 3);
                    if (DPCManager.getInstance().isDecorT(date)) {
                        decorPaint.reset();
                        decorPaint.setAntiAlias(true);
                        decor.drawDecorT(canvas, new Rect((int) (cx - side / 2f), top, (int) (cx + side / 2f), top + side), decorPaint, date);
                    }
                    if (DPCManager.getInstance().isDecorTL(date)) {
                        decorPaint.reset();
                        decorPaint.setAntiAlias(true);
                        decor.drawDecorTL(canvas, new Rect(left, top, left + side, top + side), decorPaint, date);
                    }
                    if (DPCManager.getInstance().isDecorTR(date)) {
                        decorPaint.reset();
                        decorPaint.setAntiAlias(true);
                        decor.drawDecorTR(canvas, new Rect(cell.right - side, top, cell.right, top + side), decorPaint, date);
                    }
                }

                //日期数字
                textPaint.setTextSize(numberSize);
                textPaint.setColor(isSelect ? Color.WHITE : (isToday ? COLOR_MAIN : COLOR_TEXT));
                canvas.drawText(String.valueOf(day), cx, cy + numberSize / 3, textPaint);
            }
        }
    }
}

// Stand-in for the jzxiang TimePickerDialog library (not served by any registry): only the members the app
// calls, written from the app's callers, not from the library's source.
// A support DialogFragment with platform NumberPickers; the fields the type hides keep the values of the
// current time, so the chosen millis always carry the picked fields.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder config = new Builder();
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar current = Calendar.getInstance();
        current.setTimeInMillis(config.currentMillseconds);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(config.minMillseconds);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(config.maxMillseconds);
        Type type = config.type;
        boolean showYear = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH;
        boolean showMonth = type != Type.HOURS_MINS;
        boolean showDay = type != Type.YEAR_MONTH && type != Type.HOURS_MINS;
        boolean showTime = type == Type.ALL || type == Type.MONTH_DAY_HOUR_MIN || type == Type.HOURS_MINS;

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        if (showYear) {
            yearPicker = addWheel(wheels, config.minMillseconds > 0 ? min.get(Calendar.YEAR) : 1900,
                    config.maxMillseconds > 0 ? max.get(Calendar.YEAR) : 2100, current.get(Calendar.YEAR), config.yearText);
        }
        if (showMonth) monthPicker = addWheel(wheels, 1, 12, current.get(Calendar.MONTH) + 1, config.monthText);
        if (showDay) {
            dayPicker = addWheel(wheels, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH),
                    current.get(Calendar.DAY_OF_MONTH), config.dayText);
            NumberPicker.OnValueChangeListener dayRange = (picker, oldVal, newVal) -> {
                Calendar c = chosen(current);
                c.set(Calendar.DAY_OF_MONTH, 1);
                dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            };
            if (yearPicker != null) yearPicker.setOnValueChangedListener(dayRange);
            monthPicker.setOnValueChangedListener(dayRange);
        }
        if (showTime) {
            hourPicker = addWheel(wheels, 0, 23, current.get(Calendar.HOUR_OF_DAY), config.hourText);
            minutePicker = addWheel(wheels, 0, 59, current.get(Calendar.MINUTE), config.minuteText);
        }

        TextView title = new TextView(getActivity());
        title.setText(config.titleString);
        title.setTextColor(0xFFFFFFFF);
        title.setBackgroundColor(config.themeColor);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);

        return new AlertDialog.Builder(getActivity())
                .setCustomTitle(title)
                .setView(wheels)
                .setNegativeButton(config.cancelString, null)
                .setPositiveButton(config.sureString, (dialog, which) -> {
                    long millis = chosen(current).getTimeInMillis();
                    if (config.minMillseconds > 0) millis = Math.max(millis, config.minMillseconds);
                    if (config.maxMillseconds > 0) millis = Math.min(millis, config.maxMillseconds);
                    if (config.callBack != null) config.callBack.onDateSet(TimePickerDialog.this, millis);
                })
                .create();
    }

    private NumberPicker addWheel(LinearLayout wheels, int minValue, int maxValue, int value, String unit) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(minValue);
        picker.setMaxValue(Math.max(minValue, maxValue));
        picker.setValue(Math.min(Math.max(value, minValue), picker.getMaxValue()));
        picker.setWrapSelectorWheel(config.cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) picker.setTextColor(config.wheelItemTextSelectorColor);
        wheels.addView(picker);
        TextView unitTv = new TextView(getActivity());
        unitTv.setText(unit);
        unitTv.setTextColor(config.wheelItemTextNormalColor);
        unitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.wheelItemTextSize);
        wheels.addView(unitTv);
        return picker;
    }

    /** 当前时间上换成各列选中的值，秒和毫秒为 0 */
    private Calendar chosen(Calendar current) {
        Calendar c = (Calendar) current.clone();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (yearPicker != null) c.set(Calendar.YEAR, yearPicker.getValue());
        if (monthPicker != null) c.set(Calendar.MONTH, monthPicker.getValue() - 1);
        int day = dayPicker != null ? dayPicker.getValue() : current.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (hourPicker != null) c.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        if (minutePicker != null) c.set(Calendar.MINUTE, minutePicker.getValue());
        return c;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancelString = "取消";
        private String sureString = "确定";
        private String titleString = "";
        private String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
        private boolean cyclic = true;
        private long minMillseconds;
        private long maxMillseconds;
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor = 0xFF3F51B5;
        private Type type = Type.ALL;
        private int wheelItemTextNormalColor = 0xFF999999;
        private int wheelItemTextSelectorColor = 0xFF3F51B5;
        private int wheelItemTextSize = 12;

        public Builder setCallBack(OnDateSetListener listener) {
            this.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String left) {
            this.cancelString = left;
            return this;
        }

        public Builder setSureStringId(String right) {
            this.sureString = right;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.titleString = title;
            return this;
        }

        public Builder setYearText(String year) {
            this.yearText = year;
            return this;
        }

        public Builder setMonthText(String month) {
            this.monthText = month;
            return this;
        }

        public Builder setDayText(String day) {
            this.dayText = day;
            return this;
        }

        public Builder setHourText(String hour) {
            this.hourText = hour;
            return this;
        }

        public Builder setMinuteText(String minute) {
            this.minuteText = minute;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            this.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            this.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            this.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** 单位文字的颜色 */
        public Builder setWheelItemTextNormalColor(int color) {
            this.wheelItemTextNormalColor = color;
            return this;
        }

        /** 选中数字的颜色（API 29 起平台 NumberPicker 才能设置） */
        public Builder setWheelItemTextSelectorColor(int color) {
            this.wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            this.wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}

// Stand-in for the jzxiang TimePickerDialog library (not served by any registry): only the members the app
// calls, written from the app's callers, not from the library's source.
package com.jzxiang.pickerview.data;

/** 显示哪些列 */
public enum Type {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY_HOUR_MIN, HOURS_MINS
}

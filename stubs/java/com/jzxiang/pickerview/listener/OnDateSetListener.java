// Stand-in for the jzxiang TimePickerDialog library (not served by any registry): only the members the app
// calls, written from the app's callers, not from the library's source.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}

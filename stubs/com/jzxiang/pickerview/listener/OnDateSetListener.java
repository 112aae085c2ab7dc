// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served): told the chosen time.
package com.jzxiang.pickerview.listener;

public interface OnDateSetListener {
    /**
     * Gets only the time here, where the library's callback also gets the TimePickerDialog as its
     * first argument.
     */
    void onDateSet(long millseconds);
}

// Replacement for SublimePicker (com.appeaser.sublimepickerlibrary, not served by Maven Central): a
// date and time picker view, made of Android's own DatePicker and TimePicker with OK and Cancel.
package com.appeaser.sublimepickerlibrary.helpers;

import java.util.Calendar;

/** The picker's preset date and time, and its 24-hour setting. */
public class SublimeOptions {
    private Calendar date;
    private int hourOfDay = -1;
    private int minute = -1;
    private boolean is24HourView = true;

    public SublimeOptions setDateParams(Calendar calendar) {
        this.date = (Calendar) calendar.clone();
        return this;
    }

    public SublimeOptions setTimeParams(int hourOfDay, int minute, boolean is24HourView) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        return this;
    }

    public Calendar getDateParams() {
        return date != null ? (Calendar) date.clone() : Calendar.getInstance();
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinute() {
        return minute;
    }

    public boolean is24HourView() {
        return is24HourView;
    }
}

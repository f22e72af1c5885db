// Replacement for SublimePicker (com.appeaser.sublimepickerlibrary, not served by Maven Central): a
// date and time picker view, made of Android's own DatePicker and TimePicker with OK and Cancel.
package com.appeaser.sublimepickerlibrary.select_date_time;

import java.util.Calendar;

/** Told the chosen date and time (OK), or that the picker was cancelled. */
public interface SelectDateTimeListener {
    void onDateTimeSelected(Calendar selectedDate, int hourOfDay, int minute);

    void onCancelled();
}

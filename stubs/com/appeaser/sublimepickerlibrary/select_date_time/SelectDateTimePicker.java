// Replacement for SublimePicker (com.appeaser.sublimepickerlibrary, not served by Maven Central): a
// date and time picker view, made of Android's own DatePicker and TimePicker with OK and Cancel.
package com.appeaser.sublimepickerlibrary.select_date_time;

import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.util.Calendar;

/** A date picker, a time picker, and OK / Cancel, which report to the listener. */
public class SelectDateTimePicker extends LinearLayout {
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final Button okButton;
    private final Button cancelButton;

    public SelectDateTimePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        addView(datePicker);
        addView(timePicker);
        addView(buttons);
    }

    public void initializePicker(SublimeOptions options, final SelectDateTimeListener listener) {
        Calendar date = options.getDateParams();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(options.is24HourView());
        if (options.getHourOfDay() >= 0) {
            timePicker.setHour(options.getHourOfDay());
            timePicker.setMinute(options.getMinute());
        }
        okButton.setOnClickListener(v -> {
            Calendar selected = Calendar.getInstance();
            selected.clear();
            selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            listener.onDateTimeSelected(selected, timePicker.getHour(), timePicker.getMinute());
        });
        cancelButton.setOnClickListener(v -> listener.onCancelled());
    }
}

/*
 * Shows a time picker preset to the hour and minute of a given timestamp. It reports the chosen
 * time as a timestamp on that same date, with seconds and milliseconds zeroed. The timestamp and
 * request code travel in the fragment arguments, while newInstance puts the result callback and a
 * copy of the request code in static fields. An optional dismiss callback is held per instance. A
 * set time goes to the target fragment if it implements the callback, and otherwise to the static
 * callback or the activity.
 */
package de.torvatec.connected.lib.common.widgets.timepicker;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    /**
     * Static fields are shared by all instances, so calling newInstance again replaces the
     * callback and request code of any fragment already shown. The request code is also kept in
     * the arguments, and a callback that is gone or belongs to a destroyed activity is replaced by
     * the target fragment or the current activity.
     */
    private static TimeResultCallback TIME_CALLBACK;
    private static int requestCode;
    /**
     * Kept only in this instance and not in the arguments, so a fragment recreated by the system
     * has no dismiss callback.
     */
    private OnDismissCallback onDismissCallback;

    public interface OnDismissCallback {
        void onDismissed(int requestCode);
    }

    public interface TimeResultCallback {
        void onTimeResult(long timestamp, int requestCode);
    }

    public static TimePickerFragment newInstance(long previouslySetTimestamp, TimeResultCallback resultCallback,
                                                 int requestCode_) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle args = new Bundle();
        TIME_CALLBACK = resultCallback;
        requestCode = requestCode_;
        args.putLong("arg_timestamp", previouslySetTimestamp);
        args.putInt("arg_request_code", requestCode_);
        fragment.setArguments(args);
        return fragment;
    }

    public static TimePickerFragment newInstance(long previouslySetTimestamp, TimeResultCallback resultCallback,
                                                 int requestCode,
                                                 OnDismissCallback onDismissCallback) {
        // Delegating to the three-argument factory also overwrites the shared static callback and
        // request code.
        TimePickerFragment fragment = newInstance(previouslySetTimestamp, resultCallback, requestCode);
        fragment.onDismissCallback = onDismissCallback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // The default Calendar uses the device time zone, so the picker opens at the saved
        // timestamp's local hour and minute.
        calendar.setTimeInMillis(getArguments().getLong("arg_timestamp"));

        TimePickerDialog dialog =
                new TimePickerDialog(getContext(), this, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(getContext()));
        dialog.setTitle("");

        return dialog;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Starting from the saved timestamp keeps its date. For example, a saved 14:30:45 with
        // 09:15 picked gives 09:15:00 on the same day, which is earlier than the original.
        calendar.setTimeInMillis(getArguments().getLong("arg_timestamp"));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        try {
            TimeResultCallback callback = TIME_CALLBACK;
            if (getTargetFragment() instanceof TimeResultCallback) {
                callback = (TimeResultCallback) getTargetFragment();
            } else if ((callback == null || (callback instanceof Activity && callback != getActivity()))
                    && getActivity() instanceof TimeResultCallback) {
                callback = (TimeResultCallback) getActivity();
            }
            if (callback != null) {
                // The request code comes from this fragment's arguments, and the static copy is
                // used only if that key is missing. A later newInstance call therefore does not
                // change the code this fragment reports.
                callback.onTimeResult(calendar.getTimeInMillis(), getArguments().getInt("arg_request_code", requestCode));
            }
        } catch (ClassCastException e) {
            // The casts above are guarded by instanceof, so a ClassCastException here comes from
            // within onTimeResult and is rethrown as this exception.
            throw new IllegalArgumentException("Parent has to implement timepicker callbacks");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onDismissCallback != null) {
            // Reports the static request code, which holds the value from the most recent
            // newInstance call.
            onDismissCallback.onDismissed(requestCode);
        }
        super.onDismiss(dialog);
    }
}

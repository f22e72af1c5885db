/*
 * Dialog fragment that lets the user pick a time of day and any set of weekdays, then reports both
 * to a listener. newInstance stores the start time, the request code and one true flag per
 * selected weekday in the arguments. onCreateDialog inflates and binds the dialog layout and
 * restores the toggles and the picker from those arguments. onStart takes over the OK button so
 * that onConfirm decides when to close. On valid input onConfirm gathers the checked days, builds
 * a timestamp for today at the picked hour and minute, resolves which listener to call and
 * dismisses the dialog.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvatec.remote.remoteCommunication.charging.TimerWeekday;

import de.torvatec.connected.lib.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Dialog for picking a time together with a set of weekdays. It uses the same static callback
 * as TimePickerWithDescription, so the last newInstance call wins; when that callback is gone,
 * the hosting fragment or activity is used.
 */
public class TimePickerWithWeekdays extends DialogFragment {
    private static TimePickerWithWeekdaysListener callback;

    @BindView(R.id.timePicker) TimePicker timePicker;
    @BindView(R.id.btnMonday) ToggleButton mondayButton;
    @BindView(R.id.btnTuesday) ToggleButton tuesdayButton;
    @BindView(R.id.btnWednesday) ToggleButton wednesdayButton;
    @BindView(R.id.btnThursday) ToggleButton thursdayButton;
    @BindView(R.id.btnFriday) ToggleButton fridayButton;
    @BindView(R.id.btnSaturday) ToggleButton saturdayButton;
    @BindView(R.id.btnSunday) ToggleButton sundayButton;

    /**
     * This set is filled only in onConfirm from the toggles, and this same set is handed to the
     * listener.
     */
    private Set<TimerWeekday> selectedWeekdays = new HashSet<>();

    /**
     * Fallback request code, used only when the arguments lack one.
     */
    private static int requestCode;

    /**
     * selectedWeekdays must not be null because it is iterated. Each day is stored as a boolean
     * under its enum name, so {MONDAY, FRIDAY} becomes the keys MONDAY and FRIDAY set to true, and
     * absent days get no key.
     */
    public static TimePickerWithWeekdays newInstance(long timestamp, Set<TimerWeekday> selectedWeekdays, TimePickerWithWeekdaysListener callback, int requestCode) {
        TimePickerWithWeekdays fragment = new TimePickerWithWeekdays();
        TimePickerWithWeekdays.requestCode = requestCode;
        TimePickerWithWeekdays.callback = callback;

        Bundle data = new Bundle();
        data.putLong("timestamp", timestamp);
        data.putInt("requestCode", requestCode);
        for (TimerWeekday weekday : selectedWeekdays) {
            data.putBoolean(weekday.name(), true);
        }
        fragment.setArguments(data);

        return fragment;
    }

        /**
         * The positive button gets no listener here, so onStart can attach one that closes the
         * dialog only on valid input. The restore calls must follow bind because they use the
         * bound views.
         */
        @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View timePickerView = inflater.inflate(R.layout.dialog_fragment_time_picker_weekdays, null);
        ButterKnife.bind(this, timePickerView);
        restoreWeekdays();
        restoreTime();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(timePickerView)

        // Add action buttons
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    dialog.dismiss();
                });
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();    //super.onStart() is where dialog.show() is actually called on the underlying dialog, so we have to do it after this point
        AlertDialog d = (AlertDialog) getDialog();
        // getDialog is null when the fragment is not shown as a dialog. Attaching a click listener
        // directly to the button replaces AlertDialog's automatic dismiss, so an invalid entry
        // keeps the dialog open.
        if (d != null) {
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(v -> {
                onConfirm(v);
            });
        }
    }

    private void onConfirm(View v) {

        // validateInput exists from API 26; on older versions the input is accepted as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || this.timePicker.validateInput()) {

            // Days are only added, never removed, so the set holds every day that is checked when
            // OK is pressed.
            if (mondayButton.isChecked()) {
                selectedWeekdays.add(TimerWeekday.MONDAY);
            }
            if (tuesdayButton.isChecked()) {
                selectedWeekdays.add(TimerWeekday.TUESDAY);
            }
            if (wednesdayButton.isChecked()) {
                selectedWeekdays.add(TimerWeekday.WEDNESDAY);
            }
            if (thursdayButton.isChecked()) {
                selectedWeekdays.add(TimerWeekday.THURSDAY);
            }
            if (fridayButton.isChecked()) {
                selectedWeekdays.add(TimerWeekday.FRIDAY);
            }
            if (saturdayButton.isChecked()) {
                selectedWeekdays.add(TimerWeekday.SATURDAY);
            }
            if (sundayButton.isChecked()) {
                selectedWeekdays.add(TimerWeekday.SUNDAY);
            }

            // Calendar.getInstance starts at the current moment, so only the clock time is
            // replaced. Picking 07:30 yields today's date at 07:30:00.000 in the default time
            // zone.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            TimePickerWithWeekdaysListener listener = resolveCallback();
            if (listener != null) {
                // The request code saved in the arguments wins over the static one, which another
                // newInstance call may have changed.
                listener.onTimeSelected(calendar.getTimeInMillis(), selectedWeekdays, getArguments().getInt("requestCode", TimePickerWithWeekdays.requestCode));
            }
            // This is reached only on valid input; otherwise the dialog stays open.
            dismiss();
        }
    }

    /**
     * The static callback is used while it is still live: not null, not an Activity other than the
     * current host, and not a Fragment that is no longer added. Otherwise the parent fragment is
     * tried, then the activity. The result is null when neither implements the listener, and then
     * no result is sent.
     */
    private TimePickerWithWeekdaysListener resolveCallback() {
        boolean stale = callback == null
                || (callback instanceof Activity && callback != getActivity())
                || (callback instanceof Fragment && !((Fragment) callback).isAdded());
        if (!stale) {
            return callback;
        }
        if (getParentFragment() instanceof TimePickerWithWeekdaysListener) {
            return (TimePickerWithWeekdaysListener) getParentFragment();
        }
        if (getActivity() instanceof TimePickerWithWeekdaysListener) {
            return (TimePickerWithWeekdaysListener) getActivity();
        }
        return null;
    }

    private void restoreTime() {
        Calendar calendar = Calendar.getInstance();
        // A missing timestamp reads as 0, and the picker then shows that instant's hour and minute
        // in the local time zone.
        calendar.setTimeInMillis(getArguments().getLong("timestamp"));
        // The 12-hour or 24-hour display follows the device's time format setting.
        timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(getContext()));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    private void restoreWeekdays() {
        // Days without a key in the arguments default to unchecked.
        mondayButton.setChecked(getArguments().getBoolean(TimerWeekday.MONDAY.name(), false));
        tuesdayButton.setChecked(getArguments().getBoolean(TimerWeekday.TUESDAY.name(), false));
        wednesdayButton.setChecked(getArguments().getBoolean(TimerWeekday.WEDNESDAY.name(), false));
        thursdayButton.setChecked(getArguments().getBoolean(TimerWeekday.THURSDAY.name(), false));
        fridayButton.setChecked(getArguments().getBoolean(TimerWeekday.FRIDAY.name(), false));
        saturdayButton.setChecked(getArguments().getBoolean(TimerWeekday.SATURDAY.name(), false));
        sundayButton.setChecked(getArguments().getBoolean(TimerWeekday.SUNDAY.name(), false));
    }

    public interface TimePickerWithWeekdaysListener {
        /**
         * @param time Time in milliseconds
         */
        void onTimeSelected(long time, Set<TimerWeekday> selectedWeekdays, int requestCode);
    }

}

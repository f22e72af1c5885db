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
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.StringUtils;

import java.util.Calendar;

/**
 * Time-only picker dialog with an optional description line. The result goes to a static callback,
 * which is shared by every instance.
 */
public class TimePickerWithDescription extends DialogFragment
{
    /**
     * These are static, so every newInstance call overwrites them for all instances. The request
     * code is also kept in the arguments, and a callback that is gone or belongs to a destroyed
     * activity is replaced by the current activity.
     */
    private static TimePickerWithDescriptionListener callback;

    private static int requestCode;
    @BindView(R.id.timePicker)
    TimePicker timePicker;
    @BindView(R.id.time_picker_description)
    TextView descriptionTextView;

    public static TimePickerWithDescription newInstance(long timestamp, String description, TimePickerWithDescriptionListener callback, int requestCode) {
        TimePickerWithDescription fragment = new TimePickerWithDescription();
        TimePickerWithDescription.requestCode = requestCode;
        TimePickerWithDescription.callback = callback;

        Bundle data = new Bundle();
        // Only the time-of-day part of this timestamp is used when the picker is filled in.
        data.putLong("timestamp", timestamp);
        data.putString("description", description);
        data.putInt("requestCode", requestCode);
        fragment.setArguments(data);

        return fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View timePickerView = inflater.inflate(R.layout.dialog_fragment_time_picker_description, null);
        ButterKnife.bind(this, timePickerView);
        restoreDescription();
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
        if (d != null) {
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(v -> onConfirm(v));
        }
    }

    private void onConfirm(View v) {

        // validateInput exists only from API 26, so older devices skip validation. The returned
        // value is today's date at the chosen hour and minute, with seconds and milliseconds
        // cleared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || this.timePicker.validateInput()) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            TimePickerWithDescriptionListener listener = callback;
            if ((listener == null || (listener instanceof Activity && listener != getActivity()))
                    && getActivity() instanceof TimePickerWithDescriptionListener) {
                listener = (TimePickerWithDescriptionListener) getActivity();
            }
            if (listener != null) {
                listener.onTimeResult(calendar.getTimeInMillis(), getArguments().getInt("requestCode", TimePickerWithDescription.requestCode));
            }
            dismiss();
        }
    }

    private void restoreTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getArguments().getLong("timestamp"));
        timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(getContext()));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    private void restoreDescription() {
        String description = getArguments().getString("description");
        // With no description the text view is hidden entirely, so it takes no space in the
        // layout.
        if(StringUtils.isEmpty(description)){
            descriptionTextView.setVisibility(View.GONE);
        }else{
            descriptionTextView.setText(description);
        }
    }

    public interface TimePickerWithDescriptionListener
    {
        /**
         * @param time Time in milliseconds
         */
        void onTimeResult(long time, int requestCode);
    }
}

/*
 * Turns a duration in seconds into a localized label using fixed bands: up to one minute gives
 * one_minute, up to one hour gives whole minutes, and longer durations give hours and minutes,
 * optionally split over two lines. A null duration returns the uninitialized label.
 */
package de.torvatec.connected.lib.settings.datetime;

import android.content.Context;

import de.torvatec.connected.lib.R;

import java.util.concurrent.TimeUnit;

/**
 * Format Value for value display range
 */
public class DurationFormatterImpl implements DurationFormatter {

    private final Context context;

    public DurationFormatterImpl( Context context) {
        this.context = context;
    }

    @Override
    public String getUninitializedLabel() {
        return context.getString(R.string.uninitialized_min_value);
    }

    @Override
    public String formatDuration(Integer duration, boolean newlineTime) {

        String timeValue = getUninitializedLabel();

        if (duration == null) {
            return timeValue;
        }

        // Zero and negative values also fall here and show one_minute.
        if (duration <= 60) {
            timeValue = context.getString(R.string.one_minute);
        } else if (duration > 60 && duration <= 60 * 60) {
            // Minutes are truncated, so 119 s gives 1 and 3600 s gives 60.
            long toMinutes = TimeUnit.SECONDS.toMinutes(duration);
            timeValue = context.getString(R.string.minutes, toMinutes);
        } else {
            long toHours = TimeUnit.SECONDS.toHours(duration);
            // The remainder after whole hours gives the minutes: 5430 s is 1 h, 5430 % 3600 =
            // 1830, giving 30 minutes.
            long toMinutes = TimeUnit.SECONDS.toMinutes(duration % (toHours * 3600));
            timeValue = (newlineTime)
                    ? context.getString(R.string.hours_and_minutes_newline_split, toHours, toMinutes)
                    : context.getString(R.string.hours_and_minutes, toHours, toMinutes);
        }

        return timeValue;
    }
}

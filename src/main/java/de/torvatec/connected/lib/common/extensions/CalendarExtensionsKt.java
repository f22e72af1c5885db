package de.torvatec.connected.lib.common.extensions;

import de.torvatec.connected.lib.common.util.calendar.CalendarUtils;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public final class CalendarExtensionsKt {
    /**
     * Returns the calendar at the beginning of the day, i.e. with the time set to zero.
     * @return The calendar at the beginning of the day
     */
    @NotNull
    public static final Calendar atDayStart(@NotNull Calendar calendar) {
        // Mutates and returns the same calendar instance.
        CalendarUtils.resetToDayStart(calendar);
        return calendar;
    }

    public static final int getYear(@NotNull Calendar calendar) {
        // Fields 1, 2 and 12 are Calendar.YEAR, Calendar.MONTH (0-based) and Calendar.MINUTE.
        return calendar.get(1);
    }

    public static final int getMonth(@NotNull Calendar calendar) {
        return calendar.get(2);
    }

    public static final int getMinute(@NotNull Calendar calendar) {
        return calendar.get(12);
    }

    public static final void setMinute(@NotNull Calendar calendar, int minute) {
        calendar.set(12, minute);
    }
    @NotNull
    public static final Calendar roundUpToNextHalfHour(@NotNull Calendar calendar) {
        Calendar rounded;
        // E.g. 10:12 becomes 10:30 and 10:45 becomes 11:00; 10:30 exactly also rounds up to 11:00.
        if (getMinute(calendar) < 30) {
            // truncate to the minute and move to half past the hour
            rounded = org.apache.commons.lang3.time.DateUtils.round(calendar, 12);
            setMinute(rounded, 30);
        } else {
            // round up to the next full hour
            rounded = org.apache.commons.lang3.time.DateUtils.truncate(calendar, 11);
            rounded.add(11, 1);
        }
        // The receiver itself is changed, not just a copy returned.
        calendar.setTimeInMillis(rounded.getTimeInMillis());
        return calendar;
    }
}

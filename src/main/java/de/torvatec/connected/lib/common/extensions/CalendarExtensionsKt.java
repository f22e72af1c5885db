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
    public static final Calendar atDayStart(@NotNull Calendar $this$atDayStart) {
        // Mutates and returns the same calendar instance.
        CalendarUtils.resetToDayStart($this$atDayStart);
        return $this$atDayStart;
    }

    public static final int getYear(@NotNull Calendar $this$year) {
        // Fields 1, 2 and 12 are Calendar.YEAR, Calendar.MONTH (0-based) and Calendar.MINUTE.
        return $this$year.get(1);
    }

    public static final int getMonth(@NotNull Calendar $this$month) {
        return $this$month.get(2);
    }

    public static final int getMinute(@NotNull Calendar $this$minute) {
        return $this$minute.get(12);
    }

    public static final void setMinute(@NotNull Calendar $this$minute, int minute) {
        $this$minute.set(12, minute);
    }
    @NotNull
    public static final Calendar roundUpToNextHalfHour(@NotNull Calendar $this$roundUpToNextHalfHour) {
        Calendar rounded;
        // E.g. 10:12 becomes 10:30 and 10:45 becomes 11:00; 10:30 exactly also rounds up to 11:00.
        if (getMinute($this$roundUpToNextHalfHour) < 30) {
            // truncate to the minute and move to half past the hour
            rounded = org.apache.commons.lang3.time.DateUtils.round($this$roundUpToNextHalfHour, 12);
            setMinute(rounded, 30);
        } else {
            // round up to the next full hour
            rounded = org.apache.commons.lang3.time.DateUtils.truncate($this$roundUpToNextHalfHour, 11);
            rounded.add(11, 1);
        }
        // The receiver itself is changed, not just a copy returned.
        $this$roundUpToNextHalfHour.setTimeInMillis(rounded.getTimeInMillis());
        return $this$roundUpToNextHalfHour;
    }
}

/*
 * Declares the display formatting of dates, clock times, weekdays and durations, plus parsing of
 * date strings, for one implementation to provide. DateTimeFormatterDefaults fills in an omitted
 * showYear argument before delegating to that implementation.
 */
package de.torvatec.connected.lib.settings.datetime;

import com.torvatec.remote.remoteCommunication.charging.TimerWeekday;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utility methods to deal with temporal measures.
 */
public interface DateTimeFormatter {

    String formatDate(Date date);

    String formatCalendar(Calendar calendar);

    String formatParsedDate(String toFormat, DateFormat createdFormat);

    String formatWeekdayDate(Calendar calendar);

    String formatDateWithOptionalYear(Date date, boolean includeYear);

    String formatTimeOfDay(Calendar calendar);

    String formatTimeOnly(Date date);

    String formatDuration(Integer layerValue);

    Date parseDate(String dateString);

    String shortWeekdayName(TimerWeekday timerWeekday);

    String everyWeekdayName(TimerWeekday timerWeekday);

    int ceilMinutes(int seconds);

    /**
     * Applies a default showYear for callers that omit it; the mask marks which arguments were
     * left out.
     */
    final class DateTimeFormatterDefaults {

        /**
         * @param showYear whether the year is shown. Default: true
         */
        public static String formatDateWithOptionalYear(DateTimeFormatter $this, Date date, boolean showYear, int mask, Object defaultConstructorMarker) {
            // A non-null marker is rejected at once, before any formatting.
            if (defaultConstructorMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFormattedTimestamp");
            } else {
                // Bit 2 marks showYear as omitted, so a mask of 2 forces true whatever value was
                // passed in.
                if ((mask & 2) != 0) {
                    showYear = true;
                }

                return $this.formatDateWithOptionalYear(date, showYear);
            }
        }
    }

}

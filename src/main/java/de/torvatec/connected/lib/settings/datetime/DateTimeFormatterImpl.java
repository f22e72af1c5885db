/*
 * Formats dates, clock times, weekdays and durations into localized strings using Android string
 * resources and DateUtils. Public methods that take a Date or Calendar convert it to epoch
 * milliseconds and hand it to a private helper that picks a DateUtils flag set. formatDate,
 * formatCalendar and formatParsedDate share formatRelativeDay, which chooses between relative
 * wording (yesterday, today, tomorrow) and progressively fuller dates using DateChecks and the
 * injected clock; a null input to these three gives the empty_time resource. formatDuration first
 * asks the injected DurationSplitter for hours and minutes, then fills a resource pattern.
 */
package de.torvatec.connected.lib.settings.datetime;

import android.content.Context;
import android.text.format.DateUtils;

import com.torvatec.remote.remoteCommunication.charging.TimerWeekday;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.time.DateChecks;
import de.torvatec.connected.lib.common.util.time.TimeSource;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static android.text.format.DateUtils.FORMAT_ABBREV_MONTH;
import static android.text.format.DateUtils.FORMAT_ABBREV_WEEKDAY;
import static android.text.format.DateUtils.FORMAT_SHOW_DATE;
import static android.text.format.DateUtils.FORMAT_SHOW_TIME;
import static android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY;
import static android.text.format.DateUtils.FORMAT_SHOW_YEAR;

/**
 * Utility methods to deal with temporal measures.
 */
public class DateTimeFormatterImpl implements DateTimeFormatter {
    /**
     * Only debug messages on parse failures are written here.
     */
    private final Logger logger = LoggerFactory.getLogger("app");

    private Context context;
    /**
     * Used only for the next-week and same-year checks; the yesterday, today and tomorrow checks
     * do not take it.
     */
    private TimeSource clock;
    /**
     * Used only by formatDuration to turn seconds into an hours and minutes pair.
     */
    private DurationSplitter durationSplitter;

    public DateTimeFormatterImpl(Context context, TimeSource clock, DurationSplitter durationSplitter) {
        this.context = context;
        this.clock = clock;
        this.durationSplitter = durationSplitter;
    }

    @Override
    public String formatDate(Date date) {
        // Stays as the result when date is null.
        String timeString = context.getString(R.string.empty_time);

        if (date != null) {
            timeString = formatRelativeDay(date.getTime());
        }

        return timeString;
    }

    @Override
    public String formatCalendar(Calendar calendar) {
        String timeString = context.getString(R.string.empty_time);

        if (calendar != null) {
            timeString = formatRelativeDay(calendar.getTimeInMillis());
        }

        return timeString;
    }

    @Override
    public String formatParsedDate(String toFormat, DateFormat createdFormat) {
        // Returned unchanged when either argument is null.
        String timeString = context.getString(R.string.empty_time);

        if (createdFormat != null && toFormat != null) {
            Date date = null;
            try {
                // On a ParseException date stays null, so formatDate below returns empty_time
                // rather than throwing.
                date = createdFormat.parse(toFormat);
            } catch (ParseException e) {
                logger.debug("Failed to parse given date!"); //NOPMD
            }
            timeString = formatDate(date);
        }

        return timeString;
    }

    @Override
    public String formatWeekdayDate(Calendar calendar) {
        // No null check here, so calendar must not be null; the private overload shows the date
        // with an abbreviated month, without weekday or time.
        return formatWeekdayDate(calendar.getTimeInMillis());
    }

    @Override
    public String formatDateWithOptionalYear(Date date, boolean showYear) {
        // date must not be null; true adds the year flag to date and time, false shows only date
        // and time.
        return showYear ? formatDateWithYear(date.getTime()) : formatDateAndTime(date.getTime());
    }

    @Override
    public String formatTimeOfDay(Calendar calendar) {
        // Shows only the clock time, in the format DateUtils chooses for the context.
        return formatClockTime(calendar.getTimeInMillis());
    }

    @Override
    public String formatTimeOnly(Date date) {
        return formatClockTime(date.getTime());
    }

    /**
     * Parse date string.
     *
     * @param remoteServiceDate raw string
     * @return Date or null if string couldn't be parsed
     */
    public Date parseDate(String remoteServiceDate) {
        // Null or empty input returns null without building a formatter.
        if (remoteServiceDate == null || remoteServiceDate.equals("")) {
            return null;
        } else {
            // The pattern expects date, a literal T, time with seconds, then a zone offset;
            // Locale.ROOT keeps parsing independent of the device language, and a new instance per
            // call means no SimpleDateFormat is shared between threads.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ", Locale.ROOT);
            try {
                return formatter.parse(remoteServiceDate);
            } catch (ParseException e) {
                logger.debug("Failed to parse given date!");
            }
        }
        return null;
    }

    /**
     * Maps each weekday constant to its short label resource; t must not be null, and the default
     * branch leaves an empty string.
     */
    public String shortWeekdayName(TimerWeekday t) {
        String name = "";
        switch (t) {
            case MONDAY:
                name = context.getString(R.string.weekday_short_monday);
                break;
            case TUESDAY:
                name = context.getString(R.string.weekday_short_tuesday);
                break;
            case WEDNESDAY:
                name = context.getString(R.string.weekday_short_wednesday);
                break;
            case THURSDAY:
                name = context.getString(R.string.weekday_short_thursday);
                break;
            case FRIDAY:
                name = context.getString(R.string.weekday_short_friday);
                break;
            case SATURDAY:
                name = context.getString(R.string.weekday_short_saturday);
                break;
            case SUNDAY:
                name = context.getString(R.string.weekday_short_sunday);
                break;
            default:
                break;
        }
        return name;
    }


    /**
     * Same mapping as shortWeekdayName but to the "every weekday" resources; t must not be null,
     * and an unmatched value gives an empty string.
     */
    public String everyWeekdayName(TimerWeekday t) {
        String name = "";
        switch (t) {
            case MONDAY:
                name = context.getString(R.string.every_monday);
                break;
            case TUESDAY:
                name = context.getString(R.string.every_tuesday);
                break;
            case WEDNESDAY:
                name = context.getString(R.string.every_wednesday);
                break;
            case THURSDAY:
                name = context.getString(R.string.every_thursday);
                break;
            case FRIDAY:
                name = context.getString(R.string.every_friday);
                break;
            case SATURDAY:
                name = context.getString(R.string.every_saturday);
                break;
            case SUNDAY:
                name = context.getString(R.string.every_sunday);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Calculates the used minutes
     * (e.g. 120 seconds => 2 minutes; 130 => 3 minutes because of ceiling)
     */
    public int ceilMinutes(int seconds) {
        // Whole minutes are returned exactly and any remainder adds one: 0 gives 0, 1 gives 1, 60
        // gives 1, 61 gives 2.
        return seconds % 60 == 0 ? seconds / 60 : seconds / 60 + 1;
    }


    /**
     * Null or negative seconds return an empty string before the splitter is called.
     */
    public String formatDuration(Integer seconds) {
        String value = "";
        if (seconds == null || seconds < 0) {
            return value;
        }

        // Index 0 holds hours and index 1 minutes; for 5400 s the splitter gives 1 and 30, so
        // hours_and_minutes is filled with 1 and 30, while 45 s gives 0 and 1 and takes the
        // minutes branch.
        final int[] temp = durationSplitter.splitDuration(seconds);

        // Zero seconds give ""; whole hours, for example exactly 2 h, show zero minutes.
        if (temp[0] == 0 && temp[1] > 0) {
            // String.format fills the resource pattern using the default locale.
            value = String.format(context.getString(R.string.minutes), temp[1]);
        } else if (temp[0] > 0) {
            value = String.format(context.getString(R.string.hours_and_minutes), temp[0], temp[1]);
        }
        return value;
    }

    /**
     * <p>Handle timestamps with fallback
     *
     * <p>There is the following hierarchy:
     * <ul>
     * <li>yesterday + time
     * <li>today + time
     * <li>tomorrow + time
     * <li>within the next week: week day + time
     * <li>same year: week day + date + time
     * <li>otherwise: week day + date with year + time
     * </ul>
     */
    private String formatRelativeDay(long timeRow) {

        // The checks run top to bottom and the first match wins, so a timestamp that is today
        // never reaches the next-week or same-year branches.
        final String timeString;

        if (DateChecks.isYesterday(timeRow)) {
            timeString = context.getString(R.string.time_yesterday_at, formatClockTime(timeRow));
        } else if (DateChecks.isToday(timeRow)) {
            timeString = context.getString(R.string.time_today_at, formatClockTime(timeRow));
        } else if (DateChecks.isTomorrow(timeRow)) {
            timeString = context.getString(R.string.time_tomorrow_at, formatClockTime(timeRow));
        } else if (DateChecks.isWithinNextWeek(timeRow, clock)) {
            // Within the next week only the weekday and clock time are shown, with no date.
            timeString = formatTimeWithPrefix(timeRow);
        } else if (DateChecks.isSameYear(timeRow, clock)) {
            // Same year: abbreviated weekday, date and time, without the year flag.
            timeString = formatAbbrevDateTime(timeRow);
        } else {
            // Any other timestamp adds the year to the weekday, date and time.
            timeString = formatWeekdayDateTime(timeRow);
        }

        return timeString;
    }

    private String formatClockTime(long timeRow) {

        return DateUtils.formatDateTime(context, timeRow, FORMAT_SHOW_TIME);
    }

    private String formatWeekdayDate(long timeRow) {

        // Abbreviated month and date only, with no weekday or time.
        int format = FORMAT_ABBREV_MONTH | FORMAT_SHOW_DATE;
        return DateUtils.formatDateTime(context, timeRow, format);
    }

    private String formatAbbrevDateTime(long timeRow) {

        int format = FORMAT_ABBREV_WEEKDAY | FORMAT_SHOW_DATE | FORMAT_SHOW_WEEKDAY | FORMAT_SHOW_TIME;
        return DateUtils.formatDateTime(context, timeRow, format);
    }

    private String formatTimeWithPrefix(long timeRow) {

        return DateUtils.formatDateTime(context, timeRow, FORMAT_SHOW_WEEKDAY | FORMAT_SHOW_TIME);
    }

    private String formatDateAndTime(long timeRow) {

        // Date and time without the year flag; formatDateWithYear below adds it.
        return DateUtils.formatDateTime(context, timeRow, FORMAT_SHOW_DATE | FORMAT_SHOW_TIME);
    }

    private String formatDateWithYear(long timeRow) {

        int format = FORMAT_SHOW_DATE | FORMAT_SHOW_YEAR | FORMAT_SHOW_TIME;
        return DateUtils.formatDateTime(context, timeRow, format);
    }

    private String formatWeekdayDateTime(long timeRow) {

        int format = FORMAT_ABBREV_WEEKDAY | FORMAT_SHOW_DATE | FORMAT_SHOW_YEAR | FORMAT_SHOW_WEEKDAY | FORMAT_SHOW_TIME;
        return DateUtils.formatDateTime(context, timeRow, format);
    }

}

/*
 * Turns a trip date string into display text: it parses with the caller's DateFormat, then asks
 * the injected DateUtilsWrapper whether the instant is today or yesterday and formats through that
 * same wrapper. Today and yesterday fill the time_today_at and time_yesterday_at resources with
 * day and month rather than a clock time; any other day gives weekday and date. A null or empty
 * string, a null format or a parse failure all give empty_time. Because every check and format
 * call goes through the wrapper, replacing it changes both the decisions and the output.
 */
package de.torvatec.connected.lib.settings.datetime;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static android.text.format.DateUtils.FORMAT_NO_YEAR;
import static android.text.format.DateUtils.FORMAT_SHOW_DATE;
import static android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY;

/**
 * <p>Formats trip dates with fallback
 *
 * <p>There is the following hierarchy:
 * <ul>
 * <li>today + date without year
 * <li>yesterday + date without year
 * <li>otherwise: week day + date
 * </ul>
 */
public final class TripDateFormatter implements DateParser {

    /**
     * Has no members and a private constructor, so this field is its only instance.
     */
    public static final TripDateFormatterCompanion Companion = new TripDateFormatterCompanion();

    private final Logger logger;
    private final Context context;
    private final DateUtilsWrapper dateUtils;

    public TripDateFormatter(Context context, DateUtilsWrapper dateUtilsWrapper) {
        this.context = context;
        this.dateUtils = dateUtilsWrapper;

        Logger logger = LoggerFactory.getLogger("app");

        this.logger = logger;
    }


    public String parseTripDate(String tripDate, DateFormat tripDateFormat) {
        String timeString = context.getString(R.string.empty_time);
        // Null is tested before StringUtils.isNotEmpty is called; a null format also leaves
        // empty_time.
        if (tripDate != null && StringUtils.isNotEmpty(tripDate) && tripDateFormat != null) {
            Date date = parseWithFormat(tripDate, tripDateFormat);
            if (date != null) {
                // Today is tested before yesterday, and both pass day and month, not a time, into
                // the "at" resources.
                if (dateUtils.isToday(date.getTime())) {
                    String formattedDayMonth = formatDayMonth(date.getTime());
                    timeString = context.getString(R.string.time_today_at, formattedDayMonth);

                } else if (dateUtils.isYesterday(date.getTime())) {
                    String formattedDayMonth = formatDayMonth(date.getTime());
                    timeString = context.getString(R.string.time_yesterday_at, formattedDayMonth);

                } else {
                    // This shows the weekday and date, with no time.
                    timeString = formatWeekdayDate(date.getTime());
                }
            }
        }

        return timeString;
    }

    private String formatDayMonth(long timeRow) {
        // Day and month, with the year suppressed.
        int format = FORMAT_NO_YEAR | FORMAT_SHOW_DATE;
        return dateUtils.formatDateTime(context, timeRow, format);
    }

    private String formatWeekdayDate(long timeRow) {
        int format = FORMAT_SHOW_WEEKDAY | FORMAT_SHOW_DATE;
        return dateUtils.formatDateTime(context, timeRow, format);
    }

    /**
     * Returns null on a ParseException after logging a warning; parseTripDate then keeps
     * empty_time.
     */
    private Date parseWithFormat(String toFormat, DateFormat tripDateFormat) {
        Date date = null;
        try {
            date = tripDateFormat.parse(toFormat);
        } catch (ParseException e) {
            logger.warn("Failed to parse given tripDate with given DateFormat!");
        }

        return date;
    }


    public static final class TripDateFormatterCompanion {
        private TripDateFormatterCompanion() {
        }
    }
}

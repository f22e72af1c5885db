/*
 * Formats dates and times as text by combining a fixed Locale, a DateProvider for the current
 * instant, and an Android Context for the system's 12/24-hour preference. The relative methods add
 * an offset to dateProvider.getNow(). formatSeconds picks the plain or the zoned local time by the
 * showZone flag, which is fixed at construction. Each call builds a new SimpleDateFormat, so no
 * formatter state is shared between calls.
 */
package de.torvatec.connected.lib.common.util.time;

import android.content.Context;
import android.text.format.DateFormat;

import com.sysalio.connected.car.data.VehicleUnits;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class LocalizedDateFormatter implements DateFormatter {

    private Locale locale;
    private DateProvider dateProvider;
    private Context context;
    private boolean showZone;

    public LocalizedDateFormatter(Locale locale, DateProvider dateProvider, Context context, boolean showZone) {
        this.locale = locale;
        this.dateProvider = dateProvider;
        this.context = context;
        this.showZone = showZone;
    }

    /**
     * milliseconds is an offset from now, not an absolute time, and a null value throws on
     * unboxing; the output follows the device's 12/24-hour setting through the Context.
     */
    public String formatLocalTime(Long milliseconds) {
        long millis = dateProvider.getNow().getTime() + milliseconds;
        Date date = dateProvider.fromMillis(millis);
        return DateFormat.getTimeFormat(context).format(date);
    }

    public String formatLocalTimeWithZone(Long milliseconds) {
        // Uses the daylight-saving short name only if daylight saving is in effect at the displayed
        // time.
        final TimeZone tz = TimeZone.getDefault();
        final boolean daylight = tz.inDaylightTime(dateProvider.fromMillis(dateProvider.getNow().getTime() + milliseconds));
        // The zone name is localized with the stored locale, while the time text follows the
        // Context.
        return formatLocalTime(milliseconds) + " " + tz.getDisplayName(daylight, TimeZone.SHORT, locale);
    }

    @Override
    public String formatSeconds(int seconds) {
        // For example, 90 becomes 90,000 ms, so at 14:00:00 this formats the time 14:01:30.
        long milliseconds = TimeUnit.SECONDS.toMillis(seconds);
        return showZone ? formatLocalTimeWithZone(milliseconds) : formatLocalTime(milliseconds);
    }

    @Override
    public String formatTime(Date time, VehicleUnits.TimeUnit timeFormat12_24) {
        final long timeMillis = time.getTime();
        // Any value other than FORMAT_12h, null included, selects the 24-hour HH:mm pattern; hh:mm
        // a yields two-digit hours with the locale's AM/PM marker, in the default time zone.
        final String baseFormat = timeFormat12_24 == VehicleUnits.TimeUnit.FORMAT_12h
                ? "hh:mm a" : "HH:mm";
        final SimpleDateFormat dateFormat = new SimpleDateFormat(baseFormat, locale);

        return dateFormat.format(timeMillis);
    }

    @Override
    public String formatNowIso() {
        // The numeric offset comes from the default time zone, unlike formatMinutesFromNow, which
        // forces UTC.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", locale)
                .format(dateProvider.getNow());
    }

    @Override
    public String formatMinutesFromNow(int minutes) {
        // UTC makes the literal 'Z' suffix correct, so 30 minutes at 12:00 UTC gives
        // ...T12:30:00Z; digits follow the device default locale, not the stored one.
        final TimeZone tz = TimeZone.getTimeZone("UTC");
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        df.setTimeZone(tz);

        return df.format(dateProvider.plusMillis(TimeUnit.MINUTES.toMillis(minutes)));
    }

    @Override
    public String formatDate(int year, int month, int day) {
        // month is zero-based per Calendar, and the month abbreviation is written in the stored
        // locale.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", locale);
        final Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return sdf.format(calendar.getTime());
    }

    @Override
    public String toCompactDate(String inputData) {
        final SimpleDateFormat outSdf = new SimpleDateFormat("yyyyMMdd", locale);
        // Parsing uses the same locale as formatDate, so its output round-trips. The parser is
        // lenient by default, so 32-Aug-2015 rolls over to 20150901 rather than failing.
        final SimpleDateFormat inputSdf = new SimpleDateFormat("dd-MMM-yyyy", locale);
        Date parsedDate;
        try {
            parsedDate = inputSdf.parse(inputData);
        } catch (ParseException pe) {
            return "";
        }
        return outSdf.format(parsedDate);
    }

    @Override
    public String formatDaysBetween(Calendar from, Calendar to) {
        // Taking the absolute difference makes argument order irrelevant, and toDays truncates: 36
        // hours gives "1", and two calendar days spanning a daylight-saving switch (47 hours) also
        // give "1".
        final long timeInMilliseconds = to.getTimeInMillis() - from.getTimeInMillis();
        return Long.toString(TimeUnit.MILLISECONDS.toDays(Math.abs(timeInMilliseconds)));
    }
}

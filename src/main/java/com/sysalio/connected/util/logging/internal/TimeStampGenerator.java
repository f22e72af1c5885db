/*
 * Formats timestamps with fixed English-locale patterns: File style gives underscore-separated
 * fields for log file names, and Log style gives month-day time with milliseconds and zone offset
 * for log lines.
 */
package com.sysalio.connected.util.logging.internal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeStampGenerator {

    public enum TimeStampStyle {
        File("yy_MM_dd_HH_mm_ss"), Log("MM-dd HH:mm:ss:SSS Z");
        private final String mDateFormat;

        TimeStampStyle(final String dateFormat) {
            mDateFormat = dateFormat;
        }
    }

    private TimeStampGenerator() {
    }

    public static String generateTimestamp(TimeStampStyle style) {
        Date now = new Date();
        // A new SimpleDateFormat is made on every call because that class is not thread-safe and
        // log calls can come from many threads; it formats in the device's default time zone.
        SimpleDateFormat simpleDateFormatter = new SimpleDateFormat(style.mDateFormat,
                                                                    Locale.ENGLISH);
        return simpleDateFormatter.format(now);
    }

    public static String generateAppTimestamp(final long appTime, final TimeZone timeZone) {
        Date now = new Date(appTime);
        SimpleDateFormat simpleDateFormatter = new SimpleDateFormat(TimeStampStyle.Log
                .mDateFormat, Locale.ENGLISH);
        // Unlike generateTimestamp, this uses the caller's time and zone, so the offset printed by
        // the Log pattern is the supplied zone's.
        simpleDateFormatter.setTimeZone(timeZone);
        return "AppTime: " + simpleDateFormatter.format(now);
    }

}

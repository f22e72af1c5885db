/*
 * Builds date and time formatters from the vehicle's unit settings and applies them to Date
 * values. getDatePattern chooses the date order with either a four- or a two-digit year, and the
 * clock pattern depends only on whether the vehicle asks for 12 hours; both use Locale.US. The
 * spoken variant joins a full date in the vehicle language's locale to the vehicle-format time.
 * getFormattedTime falls back to the phone's own time format when the vehicle leaves the clock
 * format unset, default or invalid.
 */
package com.sysalio.connected.util.localization;

import android.content.Context;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.util.conversion.DateFormatHelper;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates and times in the date order and clock format the vehicle is set to.
 */
final class DateTimeHelper {

    /** The formats of each date and time unit of the vehicle. */
    static final DateFormatHelper FORMATS = new DateFormatHelper() {

        @Override
        public DateFormat getDateFormat(VehicleUnits vehicleUnits) {
            // Each call creates a new SimpleDateFormat, so no formatter instance is ever shared
            // between calls or threads. The formatter uses the device's default time zone.
            return new SimpleDateFormat(getDatePattern(vehicleUnits, "yyyy"), Locale.US);
        }

        @Override
        public DateFormat getDateShortYearFormat(VehicleUnits vehicleUnits) {
            return new SimpleDateFormat(getDatePattern(vehicleUnits, "yy"), Locale.US);
        }

        @Override
        public DateFormat getDateTTSFormat(VehicleLanguage language) {
            return DateFormat.getDateInstance(DateFormat.FULL, toLocale(language));
        }

        @Override
        public DateFormat getTimeFormat(VehicleUnits vehicleUnits) {
            // Locale.US keeps the digits in ASCII and the marker as AM or PM whatever the phone's
            // language is.
            return new SimpleDateFormat(is24HourFormat(vehicleUnits) ? "HH:mm" : "h:mm a",
                    Locale.US);
        }

        @Override
        public boolean is24HourFormat(VehicleUnits vehicleUnits) {
            // Only FORMAT_12h selects the 12-hour clock. Null units, a null timeUnit and every
            // other value give 24 hours.
            return vehicleUnits == null || vehicleUnits.timeUnit != VehicleUnits.TimeUnit.FORMAT_12h;
        }
    };

    private DateTimeHelper() {
    }

    static String getFormattedDate(Date dateTime, VehicleUnits units) {
        return FORMATS.getDateFormat(units).format(dateTime);
    }

    static String getFormattedShortYearDate(Date dateTime, VehicleUnits units) {
        return FORMATS.getDateShortYearFormat(units).format(dateTime);
    }

    /** The date spoken out in the vehicle language, followed by the time. */
    static String getFormattedTTSDateTime(Date dateTime, VehicleUnits units,
            VehicleLanguage language) {
        // The date part follows the vehicle language's locale while the time part always uses
        // Locale.US, so the two halves can come from different locales.
        return FORMATS.getDateTTSFormat(language).format(dateTime) + " "
                + FORMATS.getTimeFormat(units).format(dateTime);
    }

    /** The time; with the vehicle's default clock format the one of the phone is used. */
    static String getFormattedTime(VehicleUnits units, Context context, Date dateTime) {
        if (units == null || units.timeUnit == null
                || units.timeUnit == VehicleUnits.TimeUnit.DEFAULT
                || units.timeUnit == VehicleUnits.TimeUnit.INVALID) {
            // android.text.format.DateFormat.getTimeFormat follows the phone's own 12- or 24-hour
            // setting.
            return android.text.format.DateFormat.getTimeFormat(context).format(dateTime);
        }
        // Reached only with a set timeUnit that is neither DEFAULT nor INVALID. FORMAT_12h turns
        // 14:05 into "2:05 PM", and any other such value gives "14:05".
        return FORMATS.getTimeFormat(units).format(dateTime);
    }

    private static String getDatePattern(VehicleUnits units, String year) {
        VehicleUnits.DateUnit unit = units != null ? units.dateUnit : null;
        if (unit == null) {
            // A null unit and the default branch both give the day-first dotted form. With the
            // short year this is "dd.MM.yy".
            return "dd.MM." + year;
        }
        switch (unit) {
            case FORMAT_SLASHED_MM_DD_YYYY_US:
                return "MM/dd/" + year;
            case FORMAT_SLASHED_DD_MM_YYYY:
                return "dd/MM/" + year;
            case FORMAT_DASHED_DD_MM_YYYY:
                return "dd-MM-" + year;
            case FORMAT_DOTTED_YYYY_MM_DD_ARABIC:
                return year + ".MM.dd";
            case FORMAT_SLASHED_YYYY_MM_DD_ASIA:
                return year + "/MM/dd";
            case FORMAT_DASHED_YYYY_MM_DD:
                return year + "-MM-dd";
            default:
                return "dd.MM." + year;
        }
    }

    private static Locale toLocale(VehicleLanguage language) {
        if (language == null || language == VehicleLanguage.UNSPECIFIED
                || language == VehicleLanguage.INVALID) {
            return Locale.getDefault();
        }
        Locale locale = LanguageCodeHelper.parseLocale(LanguageCodeHelper.getIsoLanguageCode(language));
        // parseLocale can yield null, and that case also falls back to the default locale.
        return locale != null ? locale : Locale.getDefault();
    }
}

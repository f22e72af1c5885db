package de.torvatec.connected.lib.common.util.time;

import com.sysalio.connected.car.data.VehicleUnits;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/Time formatting utilities.
 */
public interface DateFormatter {

    /**
     * Formats the time the given seconds from now, with the time zone name if enabled.
     */
    String formatSeconds(int seconds);

    /**
     * Formats Time according to user settings
     * @param time
     * @param timeFormat12_24 Units in either 12h or 24h format. Anything other than FORMAT_12h uses the 24h format
     * @return formatted parameter time
     */
    String formatTime(Date time, VehicleUnits.TimeUnit timeFormat12_24);

    /**
     * Local time with a numeric offset, for example 2015-08-10T14:30:00+02:00.
     */
    String formatNowIso();

    /**
     * @param minutes how many minutes to add to the current date.
     * @return formatted in utc time zone as an iso date as string(yyyy-MM-dd'T'HH:mm:ss'Z'),
     */
    String formatMinutesFromNow(int minutes);

    /**
     * Formats date to dd-MMM-yyyy
     *
     * @param year  year
     * @param month month
     * @param day   day
     * @return Date in  parameters formatted according to dd-MMM-yyyy ex: 10-Aug-2015
     */
    String formatDate(int year, int month, int day);

    /**
     * Converts a date string of the format (dd-MMM-yyyy) to yyyyMMdd.
     * ex: 10-Aug-2015 => 20150810
     *
     * @param inputData dd-MMM-yyyy
     * @return yyyyMMdd, or an empty string if the input cannot be parsed
     */
    String toCompactDate(String inputData);

    /**
     * @param from start date
     * @param to stop date
     * @return day count between start and stop date
     */
    String formatDaysBetween(Calendar from, Calendar to);

}

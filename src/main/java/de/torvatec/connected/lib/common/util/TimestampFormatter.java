/*
 * Turns vehicle status update times into display strings through a DateTimeFormatter. One path
 * parses a stored update-time string, and the other reads a millisecond timestamp.
 */
package de.torvatec.connected.lib.common.util;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import java.util.Calendar;
import java.util.Date;

public class TimestampFormatter {

    public static String formatStatusTimestamp(DateTimeFormatter dateTimeFormatter, VehicleStatus status) {
        String formattedDate = null;

        // The result stays null when the update time is null or parseDate yields null, so callers
        // must handle a missing text.
        if (status.getUpdateTime() != null) {
            Date date = dateTimeFormatter.parseDate(status.getUpdateTime());
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                formattedDate = dateTimeFormatter.formatCalendar(calendar);
            }
        }

        return formattedDate;
    }

    public static String formatVehicleStatusTimestamp(DateTimeFormatter dateTimeFormatter, A4AVehicleStatus status) {
        Calendar calendar = Calendar.getInstance();
        // The timestamp is read as epoch milliseconds and formatted without any check for a
        // missing value.
        calendar.setTimeInMillis(status.getLastUpdatedTimestamp());
        return dateTimeFormatter.formatCalendar(calendar);
    }
}

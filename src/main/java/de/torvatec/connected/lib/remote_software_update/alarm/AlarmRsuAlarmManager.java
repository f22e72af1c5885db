/*
 * Schedules a one-shot wall-clock alarm a configured number of days before an update request
 * expires, and cancels it again. Each alarm is a broadcast PendingIntent aimed at
 * RsuAlarmReceiver. The intent carries a data URI with the request id and vin, so there is one
 * alarm per request and vin pair. isScheduled looks up that same intent without creating it.
 * Scheduling passes a chain of early exits before setting the alarm, and cancelling also tells the
 * receiver to remove a notification that is already shown. Both public methods are synchronized on
 * the instance, so a check and the set or cancel that follows it do not interleave with another
 * call.
 */
package de.torvatec.connected.lib.remote_software_update.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.torvatec.connected.lib.common.extensions.DateUtilsKt;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Describes a scheduler of expiration warning.
 */
public final class AlarmRsuAlarmManager implements RsuAlarmManager {

    /**
     * Central system service that provides access to system's alarms.
     */
    private final AlarmManager alarmManager;

    /**
     * Android application context.
     */
    private final Context context;

    /**
     * Builds a uri that is attached to {@link PendingIntent} in order to identify a unique alarm.
     */
    private final Uri.Builder alarmUriBuilder;

    /**
     * The "rsu" logger name is shared with RsuAlarmReceiver, so both classes log into the same
     * category.
     */
    private final Logger logger = LoggerFactory.getLogger("rsu");

    /**
     * Time, counted in days, before the expiration, at which the warning is sent out
     */
    private final int daysBeforeExpiry;

    /**
     * Initialize {@link RsuAlarmManager}.
     */
    public AlarmRsuAlarmManager(
            Context context,
            AlarmManager alarmManager,
            Uri.Builder rsuAlarmUriBuilder,
            int daysBeforeExpiry) {
        // No argument is checked here; a null collaborator only fails later, when a method uses
        // it.
        this.context = context;
        this.alarmManager = alarmManager;
        this.alarmUriBuilder = rsuAlarmUriBuilder;
        this.daysBeforeExpiry = daysBeforeExpiry;
    }

    /**
     * The checks run in a fixed order: requests that are not A4A downloads, expired requests,
     * requests already scheduled, and unparseable expiry dates each return before any alarm is
     * set.
     */
    @Override
    public synchronized void scheduleExpiryWarning(final RsuRequest rsuRequest) {
        if (!rsuRequest.isDownloadA4A()) {
            logger.debug("Won't schedule an expiration warning because the upgrade is OTA only");
            return;
        }

        if (rsuRequest.isExpired()) {
            logger.debug("Won't schedule an expiration warning because the upgrade " + rsuRequest.getRequestId() + " for vin " + rsuRequest.getVin() + " is expired.");
            // Cancelling here removes both a pending alarm and a warning that may already be on
            // screen for an expired request.
            cancelExpiryWarning(rsuRequest);
            return;
        }

        // This runs before the date parsing, so a repeated call, such as the one after a reboot,
        // keeps an existing alarm instead of setting it again.
        if (isScheduled(rsuRequest)) {
            logger.debug("RSU expiration warning for upgrade upgrade " + rsuRequest.getRequestId() + " for vin " + rsuRequest.getVin() + "  already scheduled.");
            return;
        }

        Date expirationDate = rsuRequest.parseExpiryDate();
        if (expirationDate == null) {
            logger.warn("Unable to schedule expiration warning for rsuRequest (" + rsuRequest.getRequestId() + ")." + "The expiryDate is: " + rsuRequest.getExpiryDate());
            return;
        }

        // DateUtilsKt.asCalendar can return null, so its result needs its own check after a
        // successful parse.
        Calendar calendar = DateUtilsKt.asCalendar(expirationDate);
        if (calendar == null) {
            logger.warn("Unable to schedule expiration warning for rsuRequest (" + rsuRequest.getRequestId() + ").The expiryDate is: " + rsuRequest.getExpiryDate());
            return;
        }

        // Send out the warning the configured number of days before the expiry
        calendar.add(Calendar.DAY_OF_MONTH, -daysBeforeExpiry);

        logger.debug(
                "Scheduling RSU expiration warning " +
                        "for upgrade " +  rsuRequest.getRequestId() +
                        " and vin " + rsuRequest.getVin() + " " +
                        "to " + DateUtilsKt.asFormattedString(calendar.getTime(), "yyyy-MM-dd HH:mmZ"));

        PendingIntent rsuPendingIntent = buildPendingIntent(rsuRequest, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC uses wall-clock time and does not wake the device, so the alarm is delivered once
        // the device is awake again. If the expiry is fewer than daysBeforeExpiry days away, the
        // computed time is already past and AlarmManager delivers at once. For example, an expiry
        // at 14:00 with three days configured fires three days earlier at 14:00; Calendar.add
        // moves across month boundaries when needed.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), rsuPendingIntent);
    }

    @Override
    public synchronized void cancelExpiryWarning(final RsuRequest rsuRequest) {
        logger.debug("Cancelling RSU expiration warning...");
        PendingIntent rsuPendingIntent = buildPendingIntent(rsuRequest, PendingIntent.FLAG_UPDATE_CURRENT);
        if (rsuPendingIntent != null) {
            // Cancelling the PendingIntent itself makes later FLAG_NO_CREATE lookups return null,
            // so isScheduled reports false afterwards and a new schedule call can set the alarm
            // again.
            rsuPendingIntent.cancel();
            alarmManager.cancel(rsuPendingIntent);

            // Also remove an expiry notification that is already shown
            Intent removeIntent = new Intent(context, RsuAlarmReceiver.class);
            // The remove broadcast is sent whether or not a notification is currently shown; the
            // receiver cancels the expiry notification category.
            removeIntent.setAction("de.torvatec.connected.ACTION_RSU_REMOVE_NOTIFY");
            context.sendBroadcast(removeIntent);

            logger.debug("Cancellation done.");
        } else {
            logger.debug("Could not cancel RSU expiration warning because it does not exist.");
        }
    }

    /**
     * Checks whether an expiration warning is already scheduled for the given {@link RsuRequest}.
     *
     * @param rsuRequest the {@link RsuRequest}
     * @return true if a matching alarm already exists.
     */
    private synchronized boolean isScheduled(final RsuRequest rsuRequest) {
        // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent when
        // no matching one exists.
        return buildPendingIntent(rsuRequest, PendingIntent.FLAG_NO_CREATE) != null;
    }

    /**
     * Android matches PendingIntents by action, component and data, not by extras. The request
     * code is always 0, so the data URI is the only thing that tells two requests' alarms apart.
     */
    private PendingIntent buildPendingIntent(final RsuRequest rsuRequest, int intentFlags) {
        Intent alarmIntent = new Intent(context, RsuAlarmReceiver.class);
        alarmIntent.setAction("de.torvatec.connected.ACTION_RSU_NOTIFY");
        // build().buildUpon() copies the shared builder, so the query parameters appended here do
        // not pile up on alarmUriBuilder between calls.
        alarmIntent.setData(alarmUriBuilder.build().buildUpon()
                .appendQueryParameter("request_id", rsuRequest.getRequestId())
                .appendQueryParameter("vin", rsuRequest.getVin())
                .build());
        return PendingIntent.getBroadcast(context, 0, alarmIntent, intentFlags);
    }
}

/*
 * Contract for processing one incoming driving-summary push message; DrivingSummaryPushHandler
 * implements it.
 */
package de.torvatec.connected.lib.notifications.push.drivingsummary;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.notifications.push.message.DrivingSummaryMessageTransferObject;

public interface DrivingSummaryHandler {

    void handle(@NonNull DrivingSummaryMessageTransferObject messageTransferObject);
}

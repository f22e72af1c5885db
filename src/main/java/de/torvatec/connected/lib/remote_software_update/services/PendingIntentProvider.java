/*
 * Supplies Android PendingIntents; only the notification intent depends on a VIN, and the other
 * three take nothing.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import android.app.PendingIntent;

public interface PendingIntentProvider {

  PendingIntent getDownloadIntent();

  PendingIntent getNotificationIntent(String vin);

  PendingIntent getInstallIntent();

  PendingIntent getCancelIntent();
}

package de.torvatec.connected.lib.smartaccess.repository;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

/**
 * Provides the notifications used for the NFC Unlock/Lock foreground service.
 */
public interface NotificationProvider {
    /**
     * Provides a notification to be setup for the NFC Unlock/Lock foreground service.
     * This will not contain a description about NFC status.
     */
    @NonNull
    NotificationData serviceNotification();

    /**
     * Provides a notification to be setup for the NFC Unlock/Lock foreground service.
     * This will contain a description about the NFC being disabled.
     */
    @NonNull
    NotificationData nfcDisabledNotification();

    /**
     * Provides a notification to be setup for the NFC Unlock/Lock foreground service.
     * This will contain a description notifying the user about the PSP being missing.
     */
    @NonNull
    NotificationData pspMissingNotification();
}

package de.torvatec.connected.lib.notifications.local.lastmile;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.journey_management.model.Trip;

/**
 * Provider of last mile notifications.
 */
public interface LastMileNotifications {

    /**
     * Observes the walking directions for the given trip and shows a last mile notification
     * when they are to be used.
     */
    void showLastMileNotification(@NonNull Trip trip);

    /**
     * Forgets the current trip and stops observing the walking directions.
     */
    void hideLastMileNotification();
}

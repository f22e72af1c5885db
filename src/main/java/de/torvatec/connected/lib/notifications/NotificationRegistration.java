package de.torvatec.connected.lib.notifications;

/**
 * Entry point for notification setup. Implementations decide what start subscribes to.
 */
public interface NotificationRegistration {

    /**
     * Starts the notification registration.
     */
    void start();
}

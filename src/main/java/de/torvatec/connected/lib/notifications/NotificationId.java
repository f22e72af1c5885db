/*
 * Fixed integer ids for two notification kinds, each with its own value, read through getValue so
 * each kind keeps one id.
 */
package de.torvatec.connected.lib.notifications;

/**
 * Representation of notification ids.
 */
public enum NotificationId {

    SMART_ACCESS_INFO(100000),
    SMART_ACCESS_NFC_LOCK_FOREGROUND_SERVICE(100001);

    private final int value;

    NotificationId(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

}

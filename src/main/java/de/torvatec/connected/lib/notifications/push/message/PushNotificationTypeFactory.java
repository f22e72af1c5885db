/*
 * Maps a push's raw type and message strings to one PushNotificationType constant.
 */
package de.torvatec.connected.lib.notifications.push.message;

public interface PushNotificationTypeFactory {
    PushNotificationType createType(String type, String message);
}

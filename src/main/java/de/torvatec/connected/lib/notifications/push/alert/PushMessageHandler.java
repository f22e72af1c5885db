/*
 * Contract for consuming one decoded weather guard push message; each implementation decides what
 * to show or refresh.
 */
package de.torvatec.connected.lib.notifications.push.alert;

import de.torvatec.connected.lib.notifications.push.message.WeatherGuardMessageTransferObject;

public interface PushMessageHandler {
    void handle(WeatherGuardMessageTransferObject tranferObject);
}

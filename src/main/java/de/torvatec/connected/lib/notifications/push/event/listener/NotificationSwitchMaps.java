/*
 * Declares a final class with no members: it holds no state, and it cannot be subclassed.
 */
package de.torvatec.connected.lib.notifications.push.event.listener;

public final class NotificationSwitchMaps {

}

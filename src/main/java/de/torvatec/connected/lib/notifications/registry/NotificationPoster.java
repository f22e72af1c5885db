/*
 * Contract for posting a built notification under an integer id and cancelling it.
 */
package de.torvatec.connected.lib.notifications.registry;

import android.app.Notification;

public interface NotificationPoster {
  void post(int id, Notification notification);
  void cancel(int id);
}

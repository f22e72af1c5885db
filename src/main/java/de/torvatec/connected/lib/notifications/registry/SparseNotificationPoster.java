/*
 * NotificationPoster whose post rejects a null notification; a SparseArray field keyed by int id
 * is declared for the notifications.
 */
package de.torvatec.connected.lib.notifications.registry;

import android.app.Notification;
import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SparseNotificationPoster implements NotificationPoster {
  /**
   * SparseArray maps int keys to values without boxing them.
   */
  private final SparseArray<Notification> notifications = new SparseArray<>();

  public SparseNotificationPoster() {}

  @Override
  public void post(int id, @NotNull Notification notification) {
    Intrinsics.checkParameterIsNotNull(notification, "notification");
  }

  @Override
  public void cancel(int id) {}
}

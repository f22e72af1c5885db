/*
 * Declares how NotificationData is built from a VIN, a current version, a status, a result and a
 * category. It also adds a static helper that fills in defaults chosen by a bitmask before calling
 * the given factory.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;

public interface NotificationFactory {

  NotificationData getNotificationData(String vin,
      String versionCurrent,
      RsuStatus status,
      UpdateResult updateResult,
      NotificationCategory channel);

  @SuppressWarnings({"NullableProblems", "SpellCheckingInspection"})
  final class NotificationFactoryDefaults {
    // Bits of mask mark the arguments that take their default value.
    public static NotificationData getNotificationDataWithDefaults(NotificationFactory factory, String vin, String versionCurrent, RsuStatus status, UpdateResult updateResult, NotificationCategory channel, int mask, Object superCall) {
      // A non-null superCall always throws; only null lets the call through.
      if (superCall != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNotificationData");
    } else {
      // Bits 1 and 2 are never tested, so vin and versionCurrent always pass through unchanged.
      // For example, mask 20 (4 plus 16) nulls status, sets channel to REMOTE_SOFTWARE_UPDATE and
      // keeps updateResult.
      if ((mask & 4) != 0) {
        status = (RsuStatus) null;
      }

      if ((mask & 8) != 0) {
        updateResult = (UpdateResult) null;
      }

      if ((mask & 16) != 0) {
        channel = NotificationCategory.REMOTE_SOFTWARE_UPDATE;
      }

      return factory.getNotificationData(vin, versionCurrent, status, updateResult, channel);
    }
  }
  }
}

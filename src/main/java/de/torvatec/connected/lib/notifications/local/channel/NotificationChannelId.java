/*
 * Names the notification channels this library defines; each constant carries the string used as
 * the platform channel id, identical to its own name.
 */
package de.torvatec.connected.lib.notifications.local.channel;

public enum NotificationChannelId {
  VITAL_CHANNEL_ID("VITAL_CHANNEL_ID"), TTL_CHANNEL_ID("TTL_CHANNEL_ID"), STREAMING_CHANNEL_ID(
      "STREAMING_CHANNEL_ID"), SILENT_FOREGROUND_SERVICE_CHANNEL_ID(
      "SILENT_FOREGROUND_SERVICE_CHANNEL_ID"), BETA_TESTING_CHANNEL_ID("BETA_TESTING_CHANNEL_ID");

  private final String value;

  NotificationChannelId(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

}

/*
 * Holds one stored telemetry event: a numeric id, the event as serialized text, and an optional
 * timestamp, read and written through plain getters and setters.
 */
package de.torvatec.connected.lib.database.tables;

import java.util.Date;

public final class DbTelemetryEventTable {

  private long id;
  private String serializedEvent;
  private Date timestamp;

  public final long getId() {
    return id;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final String getSerializedEvent() {
    return serializedEvent;
  }

  public final void setSerializedEvent(String serializedEvent) {
    this.serializedEvent = serializedEvent;
  }

  public DbTelemetryEventTable(long id, String serializedEvent, Date timestamp) {
    this.id = id;
    this.serializedEvent = serializedEvent;
    this.timestamp = timestamp;
  }

  public final Date getTimestamp() {
    return timestamp;
  }

  public final void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * The id 0 and empty text match the defaults the adapter uses when it reads a missing or NULL id
   * or serializedEvent column.
   */
  public DbTelemetryEventTable() {
    this(0, "", null);
  }
}

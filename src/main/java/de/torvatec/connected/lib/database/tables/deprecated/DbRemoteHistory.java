/*
 * Holds three strings, eventId, vin and serializedHistoryEntry, each with a getter and setter. It
 * extends BaseModel, and DbRemoteHistory_Table reads and writes the package-private fields
 * directly, with eventId as the row key.
 */
package de.torvatec.connected.lib.database.tables.deprecated;

import com.raizlabs.android.dbflow.structure.BaseModel;

@Deprecated
public class DbRemoteHistory extends BaseModel {
    String eventId;

    String vin;

    String serializedHistoryEntry;

    public DbRemoteHistory() {
    }

    public DbRemoteHistory(String eventId) {
        this.eventId = eventId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getSerializedHistoryEntry() {
        return serializedHistoryEntry;
    }

    public void setSerializedHistoryEntry(String serializedHistoryEntry) {
        this.serializedHistoryEntry = serializedHistoryEntry;
    }
}

/*
 * Holds one stored trip as an id, its JSON text and two nullable flags, with getters and setters
 * over package-private fields that JourneyTripTable_Table also reads and writes directly.
 */
package de.torvatec.connected.lib.database.tables.deprecated;

@Deprecated
public class JourneyTripTable {

   String tripId;

    String tripSerializedInJson;

    /**
     * When a flag is left null, storage replaces it with a default: 0 for this purge flag and 1
     * for the sync flag.
     */
    Boolean needsToBePurged;

    Boolean needsToBeSyncWithTheNetwork;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String journeyId) {
        this.tripId = journeyId;
    }

    public String getTripSerializedInJson() {
        return tripSerializedInJson;
    }

    public void setTripSerializedInJson(String journeySerializedInJson) {
        this.tripSerializedInJson = journeySerializedInJson;
    }

    public Boolean getNeedsToBePurged() {
        return needsToBePurged;
    }

    public void setNeedsToBePurged(Boolean needsToBePurged) {
        this.needsToBePurged = needsToBePurged;
    }

    public Boolean getNeedsToBeSyncWithTheNetwork() {
        return needsToBeSyncWithTheNetwork;
    }

    public void setNeedsToBeSyncWithTheNetwork(Boolean needsToBeSyncWithTheNetwork) {
        this.needsToBeSyncWithTheNetwork = needsToBeSyncWithTheNetwork;
    }
}

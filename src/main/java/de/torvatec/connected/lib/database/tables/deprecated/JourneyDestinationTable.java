/*
 * Holds a destinationId and a destinationSerializedInJson string, plus two Boolean flags,
 * needsToBePurged and needsToBeSyncWithTheNetwork. It has only getters and setters, with no base
 * class and no logic. Because the flags are Boolean objects rather than primitives, each can be
 * null as well as true or false, so callers that unbox them must handle null.
 */
package de.torvatec.connected.lib.database.tables.deprecated;

@Deprecated
public class JourneyDestinationTable {
    String destinationId;

    String destinationSerializedInJson;

    Boolean needsToBePurged;

    Boolean needsToBeSyncWithTheNetwork;

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public String getDestinationSerializedInJson() {
        return destinationSerializedInJson;
    }

    public void setDestinationSerializedInJson(String destinationSerializedInJson) {
        this.destinationSerializedInJson = destinationSerializedInJson;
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

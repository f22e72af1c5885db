/*
 * Incoming message shape, filled by Gson, which names the requested action and carries an optional
 * status payload.
 */
package de.torvatec.connected.lib.gear_watch.request;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.gear_watch.model.GearWatchAction;
import de.torvatec.connected.lib.gear_watch.model.WatchStatus;

/**
 * This object represents the requests coming from Gear Wearables.
 */
public class GearWatchRequest
{
    /**
     * Read from the JSON key `request_type`; unknown values map to null under Gson's enum
     * handling.
     */
    @SerializedName(value = "request_type")
    GearWatchAction requestType;

    /**
     * Holds whatever status data came with the request and may be null when the key is absent.
     */
    @SerializedName(value = "payload")
    WatchStatus payload;

    public GearWatchAction getRequestType()
    {
        return this.requestType;
    }

    public WatchStatus getPayload()
    {
        return this.payload;
    }
}

/*
 * Outgoing message shape, serialized by Gson. It echoes which action it answers, states the
 * outcome and can carry a status payload. It is write-only here: callers set fields and then hand
 * the object to the serializer.
 */
package de.torvatec.connected.lib.gear_watch.response;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.gear_watch.model.GearWatchAction;
import de.torvatec.connected.lib.gear_watch.model.WatchStatus;

/**
 * This is the response object that will be sent to the Gear apps.
 */
public class GearWatchResponse
{
    @SerializedName(value = "response_type")
    GearWatchAction responseType;

    /**
     * Outcome written under `operation_result`, with values taken from the OperationResult enum.
     */
    @SerializedName(value = "operation_result")
    OperationResult operationResult;

    /**
     * Payload may stay null, for example on an error; Gson then omits the key by default.
     */
    @SerializedName(value = "payload")
    WatchStatus payload;

    public void setResponseType(GearWatchAction responseType)
    {
        this.responseType = responseType;
    }

    public void setOperationResult(OperationResult operationResult)
    {
        this.operationResult = operationResult;
    }

    public void setPayload(WatchStatus payload)
    {
        this.payload = payload;
    }
}

/*
 * Gson-serializable wrapper that holds a list of telemetry events under the "events" key.
 */
package de.torvatec.connected.lib.telemetry.event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventBatch {
    @SerializedName("events")
    public List<TelemetryEvent> events;
}

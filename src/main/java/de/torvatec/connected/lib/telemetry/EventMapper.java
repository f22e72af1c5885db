/*
 * Converts decoded Thrift events into the telemetry model, and wraps model events into a batch
 * payload. convert copies the event type, timestamp and coordinates into a TelemetryEvent.Builder.
 * It also rebuilds the event data as a map from each attribute key to a one-entry map that pairs a
 * type key with a string value. Both type keys come from the constructor: the sequence key labels
 * the "Seq_ID" attribute and the default key labels every other attribute. Nothing changes after
 * construction, so one instance can convert any number of events.
 */
package de.torvatec.connected.lib.telemetry;

import de.torvatec.connected.lib.telemetry.event.EventBatch;
import de.torvatec.connected.lib.telemetry.event.TelemetryEvent;
import de.torvatec.connected.lib.telemetry.location.Event2;
import de.torvatec.connected.lib.telemetry.location.EventDataValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventMapper implements TelemetryMapper {

    private String sequenceKey;
    private String defaultKey;

    public EventMapper(final String sequenceKey, final String defaultKey) {
        this.sequenceKey = sequenceKey;
        this.defaultKey = defaultKey;
    }

    @Override
    public EventBatch buildPayload(final List<TelemetryEvent> events) {
        // The batch holds the caller's list itself rather than a copy, so later changes to that
        // list show in the payload.
        final EventBatch evb = new EventBatch();
        evb.events = events;
        return evb;
    }

    @Override
    public TelemetryEvent convert(final Event2 event) {
        final String eventType = event.eventType;
        // The timestamp is taken as stored, whether or not its set bit is on, so an unset
        // timestamp arrives as whatever the field holds.
        long timestamp = event.timestamp;
        // Requires event.location to be non-null, and event.eventData too for mapAttributes; a
        // null in either ends in a NullPointerException.
        final TelemetryEvent.GeoLocation location = new TelemetryEvent.GeoLocation(event.location.getLat(), event.location.getLon());

        final Map<String, Map<String, String>> dataValueMap = mapAttributes(event.eventData);

        final TelemetryEvent.Builder builder = new TelemetryEvent.Builder(timestamp, location.lat, location.lon);
        builder.setEventData(dataValueMap)
                .setEventType(eventType)
                .build();
        return new TelemetryEvent(builder);
    }

    /**
     * Every input key is kept; a key whose mapping yields a null string keeps a null entry rather
     * than being dropped.
     */
    private Map<String, Map<String, String>> mapAttributes(final Map<String, EventDataValue> dataValueMap) {
        final Map<String, Map<String, String>> finalMap = new HashMap<>();
        for (final String key : dataValueMap.keySet()) {
            finalMap.put(key, mapAttribute(key, dataValueMap.get(key)));
        }
        return finalMap;
    }

    private Map<String, String> mapAttribute(final String key, final EventDataValue value) {
        String stringValue;
        String type;
        // Only "Seq_ID" is read as a 64-bit number and labelled with the sequence key; every other
        // key, listed here or not, is read as a string and labelled with the default key. Example:
        // Seq_ID holding 42 gives {sequenceKey: "42"}, and Client holding "abc" gives {defaultKey:
        // "abc"}. The union getters throw a RuntimeException when the value holds another member,
        // for instance a Seq_ID that was sent as a string.
        switch(key) {
            case "Seq_ID":
                stringValue = Long.toString(value.getI64V());
                type = sequenceKey;
                break;
            case "battery_level":
                stringValue = value.getStringV();
                type = defaultKey;
                break;
            case "Client":
                stringValue = value.getStringV();
                type = defaultKey;
                break;
            case "App_Name":
                stringValue = value.getStringV();
                type = defaultKey;
                break;
            case "User_ID":
                stringValue = value.getStringV();
                type = defaultKey;
                break;
            case "SW_Version":
                stringValue = value.getStringV();
                type = defaultKey;
                break;
            case "App_Label":
                stringValue = value.getStringV();
                type = defaultKey;
                break;
            case "App_Function":
                stringValue = value.getStringV();
                type = defaultKey;
                break;
            case "App_Action":
                stringValue = value.getStringV();
                type = defaultKey;
                break;
            case "trip_status":
                stringValue = value.getStringV();
                type = defaultKey;
                break;
            default:
                stringValue = value.getStringV();
                type = defaultKey;
                break;
        }
        // A null string yields a null result instead of a one-entry map.
        Map<String, String> finalStringMap = null;
        if (stringValue != null) {
            finalStringMap = new HashMap<>();
            finalStringMap.put(type, stringValue);
        }
        return finalStringMap;
    }
}

/*
 * Gson-serializable telemetry event holding a timestamp, app id, version, event type, a
 * latitude/longitude location and a nested eventData map of tagged values. Events are made only
 * through the Builder. The Builder takes the timestamp and coordinates, fills eventData with
 * default tags when it is constructed, and lets the caller swap the type or the whole map before
 * build copies its fields into a new event.
 */
package de.torvatec.connected.lib.telemetry.event;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class TelemetryEvent {
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("appId")
    private String appId;
    @SerializedName("version")
    private short version;
    @SerializedName("eventType")
    private String eventType;

    // Payload block of TelemetryEvent
    @SerializedName("location")
    private GeoLocation location;

    /**
     * The outer key is a tag such as "Seq_ID" or "App_Name". Each default inner map holds one
     * entry, keyed by userIdKey or sequenceIdKey.
     */
    @SerializedName("eventData")
    private Map<String, Map<String, String>> eventData;
    // End of Payload

    public TelemetryEvent(Builder builder) {
        timestamp = builder.timestamp;
        appId = builder.appId;
        // The event keeps the builder's map reference, not a copy, so events built from one
        // builder share a single eventData instance.
        version = builder.version;
        eventType = builder.eventType;
        location = builder.location;
        eventData = builder.eventData;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class Builder {

        private String appId = "Android Connected";
        private short version = 1;
        private Map<String, Map<String, String>> eventData = new HashMap<>();
        /**
         * These keys are read in initEventDefaults, which runs inside the constructor. They
         * therefore hold whatever value they have at that moment, before any code outside the
         * builder can touch them.
         */
        String userIdKey;
        String sequenceIdKey;
        private String appAction = "Location";
        private String appFunction = "DataCollection";
        private String appLabel = "GPS";
        private String appName = "Connected";
        private String tripStatusKey = "trip_status";
        private String client = "Android app";

        private String eventType = "PhoneTelemetryData";
        private String swVersion = "1.1";
        /**
         * With this default, the Seq_ID tag is always "0" in events from this builder, because
         * nothing in the builder changes sequenceId.
         */
        private long sequenceId = 0L;
        private String batteryLevel = "-1.0";
        private String userId = "";

        // The following two fields must be instantiated by the builder since they are required params
        // for starting the building process.
        private final long timestamp;
        private final GeoLocation location;

        /**
         * The constructor sets the final fields first and then calls initEventDefaults. The
         * defaults are built from the field initializers, so later setter calls cannot change the
         * tag values already placed in eventData.
         */
        public Builder(long timestamp, double latitude, double longitude) {
            // Two parameters: location and timestamp are always there.
            this.timestamp = timestamp;
            this.location = new GeoLocation(latitude, longitude);
            initEventDefaults();
        }

        /**
         * This replaces the whole map, so every default tag from initEventDefaults is dropped
         * unless the caller's map has it.
         */
        public Builder setEventData(Map<String, Map<String, String>> eventData) {
            this.eventData = eventData;
            return this;
        }

        public Builder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public TelemetryEvent build() {
            return new TelemetryEvent(this);
        }

        /**
         * Nine tags are added, each with a single-entry map: the sequence id, the user id, the
         * battery placeholder "-1.0" and six fixed app-description strings.
         */
        private void initEventDefaults() {
            Map<String, String> seqId = new HashMap<>();
            Map<String, String> appAct = new HashMap<>();
            Map<String, String> usrId = new HashMap<>();
            Map<String, String> appFunc = new HashMap<>();
            Map<String, String> sWVersion = new HashMap<>();
            Map<String, String> appLabel = new HashMap<>();
            Map<String, String> battery = new HashMap<>();
            Map<String, String> clientVersion = new HashMap<>();
            Map<String, String> appNameValue = new HashMap<>();

            seqId.put(sequenceIdKey, Long.toString(sequenceId));
            appAct.put(userIdKey, appAction);
            usrId.put(userIdKey, userId);
            appFunc.put(userIdKey, appFunction);
            sWVersion.put(userIdKey, swVersion);
            appLabel.put(userIdKey, this.appLabel);
            battery.put(userIdKey, batteryLevel);
            clientVersion.put(userIdKey, client);
            appNameValue.put(userIdKey, appName);
            eventData.put("Seq_ID", seqId);
            eventData.put("App_Action", appAct);
            eventData.put("User_ID", usrId);
            eventData.put("App_Function", appFunc);
            eventData.put("SW_Version", sWVersion);
            eventData.put("App_Label", appLabel);
            eventData.put("battery_level", battery);
            eventData.put("Client", clientVersion);
            eventData.put("App_Name", appNameValue);
        }
    }

    /**
     * Serialized as a small object with "lat" and "lon" members inside the event's "location".
     */
    public static class GeoLocation {
        @SerializedName("lat")
        public double lat;

        @SerializedName("lon")
        public double lon;

        public GeoLocation(double latitude, double longitude) {
            this.lat = latitude;
            this.lon = longitude;
        }
    }
}

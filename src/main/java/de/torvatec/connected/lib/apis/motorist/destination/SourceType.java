/*
 * Names the sources a location can come from; Gson maps each constant to its annotated string, for
 * example "DropPin" for DROP_PIN, and Java allows the trailing comma after the last constant.
 */
package de.torvatec.connected.lib.apis.motorist.destination;

import com.google.gson.annotations.SerializedName;

public enum  SourceType {

	@SerializedName("Unknown")
    UNKNOWN,
    @SerializedName("Shared")
    SHARED,
    @SerializedName("Calendar")
    CALENDAR,
    @SerializedName("Learned")
    LEARNED,
    @SerializedName("Parking")
    PARKING,
    @SerializedName("Recent")
    RECENT,
    @SerializedName("CurrentLocation")
    CURRENT_LOCATION,
    @SerializedName("Vehicle")
    VEHICLE,
    @SerializedName("Contacts")
    CONTACTS,
    @SerializedName("DropPin")
    DROP_PIN,
    @SerializedName("AutoNavi")
    AUTO_NAVI,
    @SerializedName("GoogleMaps")
    GOOGLE_MAPS,
    @SerializedName("HereMaps")
    HERE_MAPS,
}

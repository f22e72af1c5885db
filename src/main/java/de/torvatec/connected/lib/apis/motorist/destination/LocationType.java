/*
 * Lists the kinds of location a destination can have; Gson reads and writes each constant by its
 * annotated string, such as "ChargingStation" for CHARGING_STATION.
 */
package de.torvatec.connected.lib.apis.motorist.destination;

import com.google.gson.annotations.SerializedName;

public enum LocationType {
    
	@SerializedName("Unknown")
    UNKNOWN,
    @SerializedName("Driver")
    DRIVER,
    @SerializedName("Parking")
    PARKING,
    @SerializedName("Fuel")
    FUEL,
    @SerializedName("Dealer")
    DEALER,
    @SerializedName("ChargingStation")
    CHARGING_STATION,
    
}

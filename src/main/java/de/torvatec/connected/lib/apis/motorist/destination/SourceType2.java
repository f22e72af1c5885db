/*
 * Gson reads and writes each constant as the string in its @SerializedName rather than the
 * constant name, for example CALENDAR_SUGGESTED as CalendarSuggested; PutTripRequest.Trip and
 * ResponseTrip both hold it in their sourceType field.
 */
package de.torvatec.connected.lib.apis.motorist.destination;

import com.google.gson.annotations.SerializedName;

/**
 * Enum with the possible source types of a trip.
 */

public enum SourceType2 {
    @SerializedName(
            value = "User"
    )
    USER,
    @SerializedName(
            value = "Calendar"
    )
    CALENDAR,
    @SerializedName(
            value = "CalendarSuggested"
    )
    CALENDAR_SUGGESTED,
    @SerializedName(
            value = "Predicted"
    )
    PREDICTED,
    @SerializedName(
            value = "PredictedNoTime"
    )
    PREDICTED_NO_TIME,
    @SerializedName(
            value = "Shared"
    )
    SHARED,
    @SerializedName(
            value = "Unknown"
    )
    UNKNOWN;

}

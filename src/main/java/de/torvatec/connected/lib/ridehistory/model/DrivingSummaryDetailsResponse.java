/*
 * Gson-bound payload of the summary details page. It gathers the page title, the disclaimer, a
 * destinations action and the distance, time, consumption, fueling, driving-mode and longest-trip
 * sections. Each key accepts both an all-lowercase and a camel-case spelling through the
 * annotation's value and alternate, so either casing fills the same field. Only the page title,
 * destinations action, disclaimer and total distance have getters; the total distance is the kind
 * of response that RideHistoryMapper.toTotalDistanceElement turns into a view element. All nine
 * fields take part in equals and hashCode.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DrivingSummaryDetailsResponse {

    /**
     * Here the primary name is the camel-case one, so serialization writes pageTitle while
     * deserialization also accepts pagetitle; the same holds for fuelingCounts, drivingModes and
     * longestTrip.
     */
    @SerializedName(value = "pageTitle", alternate = "pagetitle")
    private String pageTitle;
    @SerializedName(value = "destinationsaction", alternate = "destinationsAction")
    private DrivingSummaryActionResponse destinationsAction;
    @SerializedName("disclaimer")
    private String disclaimer;
    @SerializedName(value = "totaldistance", alternate = "totalDistance")
    private TotalDistanceResponse totalDistance;
    @SerializedName(value = "timespent", alternate = "timeSpent")
    private TimeSpentResponse timeSpent;
    @SerializedName("consumption")
    private ConsumptionResponse consumption;
    @SerializedName(value = "fuelingCounts", alternate = "fuelingcounts")
    private FuelingCountsResponse fuelingCounts;
    @SerializedName(value = "drivingModes", alternate = "drivingmodes")
    private DrivingModesResponse drivingModes;
    @SerializedName(value = "longestTrip", alternate = "longesttrip")
    private LongestTripResponse longestTrip;

    public final String getPageTitle() {
        return pageTitle;
    }

    public final DrivingSummaryActionResponse getDestinationsAction() {
        return destinationsAction;
    }

    public final String getDisclaimer() {
        return disclaimer;
    }

    public final TotalDistanceResponse getTotalDistance() {
        return totalDistance;
    }

    /**
     * Gson creates the instance through this no-arg constructor and then sets the fields
     * reflectively, so any field whose key is absent stays null.
     */
    public DrivingSummaryDetailsResponse() {
        super();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrivingSummaryDetailsResponse)) return false;

        DrivingSummaryDetailsResponse that = (DrivingSummaryDetailsResponse) other;
        return Intrinsics.areEqual(pageTitle, that.pageTitle) &&
                Intrinsics.areEqual(destinationsAction, that.destinationsAction) &&
                Intrinsics.areEqual(disclaimer, that.disclaimer) &&
                Intrinsics.areEqual(totalDistance, that.totalDistance) &&
                Intrinsics.areEqual(timeSpent, that.timeSpent) &&
                Intrinsics.areEqual(consumption, that.consumption) &&
                Intrinsics.areEqual(fuelingCounts, that.fuelingCounts) &&
                Intrinsics.areEqual(drivingModes, that.drivingModes) &&
                Intrinsics.areEqual(longestTrip, that.longestTrip);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field's hash, and a
        // missing section adds 0.
        int result = pageTitle != null ? pageTitle.hashCode() : 0;
        result = 31 * result + (destinationsAction != null ? destinationsAction.hashCode() : 0);
        result = 31 * result + (disclaimer != null ? disclaimer.hashCode() : 0);
        result = 31 * result + (totalDistance != null ? totalDistance.hashCode() : 0);
        result = 31 * result + (timeSpent != null ? timeSpent.hashCode() : 0);
        result = 31 * result + (consumption != null ? consumption.hashCode() : 0);
        result = 31 * result + (fuelingCounts != null ? fuelingCounts.hashCode() : 0);
        result = 31 * result + (drivingModes != null ? drivingModes.hashCode() : 0);
        result = 31 * result + (longestTrip != null ? longestTrip.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The page title is printed under the label title.
        return "DrivingSummaryDetailsResponse(title=" + pageTitle +
                ", destinationsAction=" + destinationsAction + ", disclaimer=" + disclaimer +
                ", totalDistance=" + totalDistance + ", timeSpent=" + timeSpent + ", consumption=" + consumption +
                ", fuelingCounts=" + fuelingCounts + ", drivingModes=" + drivingModes +
                ", longestTrip=" + longestTrip + ")";
    }
}

/*
 * Builds the intent that opens TripDetailsActivity for one trip and owns the extra key that the
 * activity reads back. The trip travels as a Parcelable extra.
 */
package de.torvatec.connected.lib.trips.views;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

public final class TripDetailsIntentKt {

    /**
     * Shared between the intent builder and TripDetailsActivity.setupTripDetails; if the two keys
     * differ, the activity shows no trip.
     */
    private static final String SELECTED_TRIP_KEY = "extraSelectedTrip";

    public static final String getSelectedTripKey() {
        return SELECTED_TRIP_KEY;
    }

    public static final Intent createTripDetailsIntent(Context context, Trip trip) {
        Intrinsics.checkParameterIsNotNull(context, "$this$tripDetailsIntent");
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        Intent intent = new Intent(context, TripDetailsActivity.class);
        // The cast makes putExtra store the trip as a Parcelable, matching getParcelableExtra on
        // the receiving side.
        intent.putExtra(SELECTED_TRIP_KEY, (Parcelable) trip);
        return intent;
    }
}

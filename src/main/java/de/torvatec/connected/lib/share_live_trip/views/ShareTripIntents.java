/*
 * Holds the logger shared by this package's handlers and builds the explicit Intent that opens
 * ShareTripActivity with a trip attached under the extra key.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ShareTripIntents {
    
    @NonNull
    private static String extraTripKey = "extraTrip";
    
    /**
     * The logger is named "app" rather than after this class; the handler classes log through
     * getLogger.
     */
    private static final Logger log = LoggerFactory.getLogger("app");
    
    
    @NonNull
    public static final Logger getLogger() {
        return log;
    }
    
    @NonNull
    public static final String getExtraTripKey() {
        return extraTripKey;
    }
    
    
    @NonNull
    public static final Intent createIntent(@NonNull Context context, @NonNull Trip trip) {
        Intrinsics.checkParameterIsNotNull(context, "$this$shareTripActivityIntent");
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        Intent intent = new Intent(context, ShareTripActivity.class);
        // The cast needs the Trip instance to be Parcelable at runtime; otherwise a
        // ClassCastException is thrown before the Intent is returned.
        intent.putExtra(extraTripKey, (Parcelable) trip);
        return intent;
    }
}

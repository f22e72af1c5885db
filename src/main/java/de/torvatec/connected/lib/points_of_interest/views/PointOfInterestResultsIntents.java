/*
 * Builds the Intent that opens PointOfInterestResultsActivity for one point-of-interest type. It
 * passes the type as its enum ordinal under the extra key extraPointOfInterest, so reordering the
 * PointOfInterestType constants changes which type a stored ordinal means.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;

import kotlin.jvm.internal.Intrinsics;

public final class PointOfInterestResultsIntents {

    public static final Intent createIntent(Context context, PointOfInterestType pointOfInterest) {
        Intrinsics.checkParameterIsNotNull(context, "$this$pointOfInterestResultsIntent");
        Intrinsics.checkParameterIsNotNull(pointOfInterest, "pointOfInterest");
        Intent intent = new Intent(context, PointOfInterestResultsActivity.class);
        intent.putExtra("extraPointOfInterest", pointOfInterest.ordinal());
        return intent;
    }
}

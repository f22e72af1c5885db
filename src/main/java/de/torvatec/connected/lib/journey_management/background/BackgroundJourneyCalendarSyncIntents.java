/*
 * Builds the explicit Intent that starts BackgroundJourneyCalendarSyncService, rejecting a null
 * context before the Intent is created.
 */
package de.torvatec.connected.lib.journey_management.background;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundJourneyCalendarSyncIntents {

    public static final Intent createSyncIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context,
                "$this$backgroundJourneyCalendarSyncIntent");
        // Only the target component is set; no action or extras are added.
        Intent it = new Intent(context, BackgroundJourneyCalendarSyncService.class);
        return it;
    }
}

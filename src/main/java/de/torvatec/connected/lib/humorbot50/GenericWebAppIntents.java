package de.torvatec.connected.lib.humorbot50;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds launch intents for GenericWebAppActivity.
 */
public final class GenericWebAppIntents {
    /**
     * @return A {@link Intent} to start a new {@link GenericWebAppActivity} by a given {@link Context}.
     */
    public static final Intent genericWebAppIntent(Context context, String relativeUri) {
        // The context must not be null; relativeUri is stored without a check, even if null.
        Intrinsics.checkParameterIsNotNull(context, "$this$genericWebAppIntent");
        Intent intent = new Intent(context, GenericWebAppActivity.class);
        // Key must match what GenericWebAppActivity.relativeUri reads.
        intent.putExtra("extraRelativeUri", relativeUri);
        return intent;

    }
}

/*
 * Builds an explicit Intent aimed at DebugFeatureTogglesActivity from the given context, with no
 * extras attached.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Context;
import android.content.Intent;

public final class DebugFeatureTogglesIntentKt
{
    
    public static final Intent debugFeatureTogglesIntent(Context context){
        return new Intent(context, DebugFeatureTogglesActivity.class);
    }
}

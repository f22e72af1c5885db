/*
 * Builds an explicit Intent that names DebugLocationDetailsAdapterRefactorActivity as its target
 * class, using the caller's context and adding no extras.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Context;
import android.content.Intent;

public final class DebugLocationDetailsAdapterRefactorIntentKt
{
    
    public static final Intent locationDetailsAdapterRefactorIntent(Context context){
        return new Intent(context, DebugLocationDetailsAdapterRefactorActivity.class);
    }
}

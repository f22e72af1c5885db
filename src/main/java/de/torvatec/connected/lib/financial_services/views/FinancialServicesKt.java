/*
 * Builds the intent that opens a web app for the given app id, delegating to GenericWebAppIntents
 * after a non-null check on the context.
 */
package de.torvatec.connected.lib.financial_services.views;

import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.humorbot50.GenericWebAppIntents;

import kotlin.jvm.internal.Intrinsics;

public final class FinancialServicesKt {

    public static final Intent financialServicesIntent(Context context, String appId) {
        Intrinsics.checkParameterIsNotNull(context, "$this$financialServicesIntent");
        return GenericWebAppIntents.genericWebAppIntent(context, appId);
    }
}

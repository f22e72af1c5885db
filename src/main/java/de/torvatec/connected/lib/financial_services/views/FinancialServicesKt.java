package de.torvatec.connected.lib.financial_services.views;

import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.humorbot50.GenericWebAppIntents;

import kotlin.jvm.internal.Intrinsics;

public final class FinancialServicesKt {

    /**
     * Builds the generic web-app intent for the given app id, with the context as receiver.
     */
    public static final Intent financialServicesIntent(Context $this$financialServicesIntent, String appId) {
        Intrinsics.checkParameterIsNotNull($this$financialServicesIntent, "$this$financialServicesIntent");
        return GenericWebAppIntents.genericWebAppIntent($this$financialServicesIntent, appId);
    }
}

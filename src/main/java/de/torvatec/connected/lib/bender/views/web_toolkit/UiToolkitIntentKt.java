/*
 * Builds an explicit Intent from the given context that opens UiToolkitWebActivity; a null context
 * fails the Kotlin parameter check before any Intent is created.
 */
package de.torvatec.connected.lib.bender.views.web_toolkit;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates an {@link Intent} for {@link UiToolkitWebActivity}
 */
public final class UiToolkitIntentKt {
    public static final Intent uiToolkitIntent(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$uiToolkitIntent");
        return new Intent(context, UiToolkitWebActivity.class);
    }
}

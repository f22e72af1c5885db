/*
 * Extension function on Context that builds an explicit Intent for SendFeedbackWebActivity,
 * rejecting a null context before creating the Intent.
 */
package de.torvatec.connected.lib.feedback.views;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class SendFeedbackIntentKt {
    public static final Intent sendFeedbackIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$sendFeedbackIntent");
        return new Intent(context, SendFeedbackWebActivity.class);
    }
}

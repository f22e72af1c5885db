package de.torvatec.connected.lib.feedback.views;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class SendFeedbackIntentKt {
    /**
     * Builds an explicit intent for SendFeedbackWebActivity from the given context.
     */
    public static final Intent sendFeedbackIntent(Context $this$sendFeedbackIntent) {
        Intrinsics.checkParameterIsNotNull($this$sendFeedbackIntent, "$this$sendFeedbackIntent");
        return new Intent($this$sendFeedbackIntent, SendFeedbackWebActivity.class);
    }
}

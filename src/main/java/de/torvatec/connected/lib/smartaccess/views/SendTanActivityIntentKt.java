/*
 * Builds the Intent that opens SmartAccessSendTanActivity for one user slot, carrying the slot id
 * as a string extra under the key userSlotId; a null context or id throws before the Intent is
 * created.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class SendTanActivityIntentKt {
    public static final Intent smartAccessSendTanActivityIntent(Context context, String userSlotId) {
        Intrinsics.checkParameterIsNotNull(context, "$this$smartAccessSendTanActivityIntent");
        Intrinsics.checkParameterIsNotNull(userSlotId, "userSlotId");
        Intent intent = new Intent((Context) context, (Class<?>) SmartAccessSendTanActivity.class);
        intent.putExtra("userSlotId", userSlotId);
        return intent;
    }
}

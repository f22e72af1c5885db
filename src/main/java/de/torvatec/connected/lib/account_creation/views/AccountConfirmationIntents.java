/*
 * Builds the Intent that opens AccountConfirmationActivity with the email address to confirm
 * stored under a fixed extra key, which getEmailAccountExtraKey exposes so readers use the same
 * key.
 */
package de.torvatec.connected.lib.account_creation.views;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class AccountConfirmationIntents {

    private static final String emailAccountExtraKey = "EXTRA_EMAIL_ACCOUNT";

    public static final String getEmailAccountExtraKey() {
        return emailAccountExtraKey;
    }

    public static final Intent createAccountConfirmationIntent(Context context, String emailAccountToBeConfirmed) {
        Intrinsics.checkParameterIsNotNull(context, "$this$accountConfirmationIntent");
        // A null context or email throws here, before any Intent is created.
        Intrinsics.checkParameterIsNotNull(emailAccountToBeConfirmed, "emailAccountToBeConfirmed");
        Intent intent = new Intent(context, AccountConfirmationActivity.class);
        intent.putExtra(emailAccountExtraKey, emailAccountToBeConfirmed);
        return intent;
    }
}

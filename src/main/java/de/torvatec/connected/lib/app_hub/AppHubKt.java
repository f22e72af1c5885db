/*
 * Builds an explicit Intent for AppHubWebActivity with no data URI, so the main hub section opens.
 */
package de.torvatec.connected.lib.app_hub;

import android.content.Context;
import android.content.Intent;

public final class AppHubKt {

    public static final Intent createAppHubIntent(Context context) {
        Intent intent = new Intent(context, AppHubWebActivity.class);
        return intent;
    }
}

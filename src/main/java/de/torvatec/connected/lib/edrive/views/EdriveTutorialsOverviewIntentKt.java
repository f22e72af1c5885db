/*
 * Builds an explicit Intent for EdriveTutorialsOverviewActivity that carries no extras.
 */
package de.torvatec.connected.lib.edrive.views;

import android.content.Context;
import android.content.Intent;

public final class EdriveTutorialsOverviewIntentKt {
    public static final Intent newIntent(Context context) {
        return new Intent(context, EdriveTutorialsOverviewActivity.class);
    }
}

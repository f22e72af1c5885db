/*
 * Builds the Intent for ServicePackageExpiredActivity, storing the flag under the key its
 * Companion supplies, so writer and reader share one key.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.content.Intent;

public final class ServicePackageExpiredIntentKt
{
    public static final Intent servicePackageExpiredActivityIntent( Context context, boolean activated )
    {
        Intent intent = new Intent( context, ServicePackageExpiredActivity.class );
        intent.putExtra( ServicePackageExpiredActivity.Companion.getMasterExtraKey(), activated );
        return intent;
    }
}

/*
 * Builds the Intent that opens SmartAccessShareAKeyActivity, passing the VIN under the same "vin"
 * key the emergency-period intent uses.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.content.Intent;

public final class SmartAccessShareAKeyIntentKt
{
    public static final Intent smartAccessShareAKeyActivityIntent( Context context, String vin )
    {
        Intent intent = new Intent( context, SmartAccessShareAKeyActivity.class );
        intent.putExtra( "vin", vin );
        return intent;
    }
}

/*
 * Builds the Intent that opens EmergencyPeriodInformationActivity, carrying the VIN under "vin"
 * and the slot type under "userSlotType".
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import java.io.Serializable;

public final class EmergencyPeriodInformationIntentKt
{
    public static final Intent emergencyPeriodInformationActivityIntent( Context context, String vin, UserSlot.SlotType userSlotType )
    {
        Intent intent = new Intent( context, EmergencyPeriodInformationActivity.class );
        intent.putExtra( "vin", vin );
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra( "userSlotType", ( Serializable )userSlotType );
        return intent;
    }
}

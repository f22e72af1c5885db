/*
 * Maps the library's integer battery codes onto three states, which Gson writes as "OK", "NotOK"
 * and "Unknown".
 */
package de.torvatec.connected.lib.find_mate.tag;

import com.google.gson.annotations.SerializedName;

/**
 * Battery state of tag.
 */

public enum BatteryState
{

    @SerializedName("OK") OK,
    @SerializedName("NotOK") NOT_OK,

    @SerializedName("Unknown") UNKNOWN;

    public static BatteryState fromFindMateBattery(int fmBatteryState)
    {
        BatteryState batteryState;

        // 100 gives OK; 200, 300 and 400 give NOT_OK; -1 and any other code, such as 150, fall
        // through to UNKNOWN.
        switch (fmBatteryState)
        {
            case 100:
                batteryState = OK;
                break;
            case 200:
            case 300:
            case 400:
                batteryState = NOT_OK;
                break;
            case -1:
                batteryState = UNKNOWN;
                break;

            default:
                batteryState = UNKNOWN;

        }

        return batteryState;
    }
}

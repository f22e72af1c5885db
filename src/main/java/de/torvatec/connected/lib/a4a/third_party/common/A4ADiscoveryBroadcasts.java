package de.torvatec.connected.lib.a4a.third_party.common;

import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.app.CarApplicationConstants;
import com.sysalio.connected.car.util.Constants;

/**
 * Asks the car applications installed on the phone to announce themselves, so they can be offered
 * in the car.
 */
public final class A4ADiscoveryBroadcasts {

    private A4ADiscoveryBroadcasts() {
    }

    /**
     * Query of the apps built on the connected SDK.
     */
    public static void discoverConnectedSDKEnabledApps(Context context) {
        context.sendBroadcast(new Intent(CarApplicationConstants.ACTION_CAR_APPLICATION_QUERY));
    }

    /**
     * Query of the apps built on the car API.
     */
    public static void discoverCarApiEnabledApps(Context context) {
        context.sendBroadcast(new Intent(Constants.ACTION_CAR_APPLICATION_QUERY));
    }
}

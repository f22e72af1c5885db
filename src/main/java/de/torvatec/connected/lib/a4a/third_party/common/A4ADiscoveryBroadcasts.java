/*
 * Sends broadcast queries that ask car applications on the phone to answer, with one query for
 * each SDK family. Each is a plain sendBroadcast, and no reply is read here.
 */
package de.torvatec.connected.lib.a4a.third_party.common;

import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.CarApplicationStore;
import com.sysalio.connected.Connected;
import com.sysalio.connected.app.CarApplicationConstants;
import com.sysalio.connected.car.util.Constants;

/**
 * Asks the car applications installed on the phone to announce themselves, so they can be offered
 * in the car.
 */
public final class A4ADiscoveryBroadcasts {

    /**
     * Private constructor: only the static methods are used, so no instance is created.
     */
    private A4ADiscoveryBroadcasts() {
    }

    /**
     * Query of the apps built on the connected SDK: those of the app's brand and type answer, with the
     * details of the ones not known yet (id and hash of each app in the store).
     */
    public static void discoverConnectedSDKEnabledApps(Context context) {
        CarApplicationStore store = CarApplicationStore.getInstance(context);
        java.util.List<String> known = new java.util.ArrayList<>();
        for (String id : store.getAppIds()) {
            // Each known app becomes one id:hash string; for example, id "nav" with hash "ab12"
            // gives "nav:ab12". An empty store sends an empty array.
            known.add(id + ":" + store.getAppHashValue(id));
        }
        // The brand and app type come from the static Connected fields, and the package name marks
        // this app as the requestor.
        context.sendBroadcast(new Intent(CarApplicationConstants.ACTION_CAR_APPLICATION_QUERY)
                .putExtra(CarApplicationConstants.EXTRA_REQUESTED_BRAND, Connected.sBrand.getBrand())
                .putExtra(CarApplicationConstants.EXTRA_REQUESTED_APP_TYPE, Connected.sAppType.getType())
                .putExtra(CarApplicationConstants.EXTRA_KNOWN_APPS, known.toArray(new String[0]))
                .putExtra(CarApplicationConstants.EXTRA_QUERY_REQUESTOR_PKG_NAME, context.getPackageName()));
    }

    /**
     * Query of the apps built on the car API.
     */
    public static void discoverCarApiEnabledApps(Context context) {
        // This query carries no extras, so no brand, type or known-app filter is sent with it.
        context.sendBroadcast(new Intent(Constants.ACTION_CAR_APPLICATION_QUERY));
    }
}

// Stand-in for Urban Airship (com.urbanairship, not served by Maven Central): a push and messaging
// service whose servers are not here. takeOff keeps the app's config and tells its Autopilot that
// the SDK is ready; push messages are recognised by their Airship keys and reach no server.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

/** Configures Airship when the app starts: the config it gives, and what it does once ready. */
public abstract class Autopilot {

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }

    /** Takes off with the autopilot's config; the autopilot is told once the SDK is ready. */
    public static void automaticTakeOff(Application application, Autopilot autopilot) {
        UAirship.takeOff(application, autopilot.createAirshipConfigOptions(application), autopilot);
    }
}

// Stand-in for Urban Airship (com.urbanairship, not served by Maven Central): a push and messaging
// service whose servers are not here. takeOff keeps the app's config and tells its Autopilot that
// the SDK is ready; push messages are recognised by their Airship keys and reach no server.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.push.PushManager;

/** The SDK after take-off: its config and push settings. */
public class UAirship {
    private static UAirship sharedAirship;
    private static Context applicationContext;

    private final AirshipConfigOptions airshipConfigOptions;
    private final PushManager pushManager = new PushManager();

    UAirship(AirshipConfigOptions options) {
        this.airshipConfigOptions = options;
    }

    /**
     * Runs synchronously here, replaces any earlier instance and keeps null options as given; the
     * real takeOff runs its setup in the background and ignores a second call.
     */
    public static synchronized void takeOff(Application application, AirshipConfigOptions options, Autopilot autopilot) {
        applicationContext = application.getApplicationContext();
        sharedAirship = new UAirship(options);
        if (autopilot != null) {
            autopilot.onAirshipReady(sharedAirship);
        }
    }

    public static synchronized UAirship shared() {
        if (sharedAirship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return sharedAirship;
    }

    public static synchronized boolean isFlying() {
        return sharedAirship != null;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return applicationContext;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}

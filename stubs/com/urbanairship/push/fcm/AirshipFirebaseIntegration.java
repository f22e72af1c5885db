// Stand-in for Urban Airship (com.urbanairship, not served by Maven Central): a push and messaging
// service whose servers are not here. takeOff keeps the app's config and tells its Autopilot that
// the SDK is ready; push messages are recognised by their Airship keys and reach no server.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/** Hands Firebase's messages and tokens to Airship. */
public final class AirshipFirebaseIntegration {
    /** The data key that marks an Airship push. */
    static final String AIRSHIP_KEY = "com.urbanairship.push.ALERT";

    private AirshipFirebaseIntegration() {
    }

    /** Whether the message is Airship's (it then needs no handling by the app). */
    public static boolean processMessageSync(Context context, RemoteMessage message) {
        // This stub only checks for the key; the real method also handles Airship's push itself,
        // such as posting its notification.
        return message.getData().containsKey(AIRSHIP_KEY);
    }

    /** Airship learns a new Firebase token (its servers, not here, would be told). */
    public static void processNewToken(Context context) {
    }
}

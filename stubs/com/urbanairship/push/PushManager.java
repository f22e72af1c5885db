// Stand-in for Urban Airship (com.urbanairship, not served by Maven Central): a push and messaging
// service whose servers are not here. takeOff keeps the app's config and tells its Autopilot that
// the SDK is ready; push messages are recognised by their Airship keys and reach no server.
package com.urbanairship.push;

/** Whether the user gets Airship's notifications. */
public class PushManager {
    private boolean userNotificationsEnabled;

    public synchronized void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    public synchronized boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }
}

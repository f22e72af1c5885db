// Stand-in for Firebase Cloud Messaging (com.google.firebase): the push service of Google's servers
// and the device's Play services, which are not here. Its calls fail as they do on a device without
// them (SERVICE_NOT_AVAILABLE); a message the app is handed goes to its FirebaseMessagingService.
package com.google.firebase.iid;

/** The id and push token of this app installation. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}

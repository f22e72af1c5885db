/*
 * Declares the single inject entry point for the FirebaseCloudMessagingListenerService push
 * listener service.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.notifications.push.internal.services.FirebaseCloudMessagingListenerService;

public interface PushMessagingInjector {

  void inject(FirebaseCloudMessagingListenerService firebaseCloudMessagingListenerService);

}

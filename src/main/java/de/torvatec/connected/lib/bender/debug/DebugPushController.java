/*
 * Debug push controller: receives remote service messages and push events between start and stop,
 * and exposes the resulting navigation targets as a stream.
 */
package de.torvatec.connected.lib.bender.debug;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.bender.routes.NavigationTarget;
import de.torvatec.connected.lib.notifications.push.event.PushEventType;

import io.reactivex.Observable;

public interface DebugPushController {
	Observable<NavigationTarget> observeEvents();

	void onRemoteMessage(RemoteServiceType message);

	void onPushNotification(PushEventType message);

	void start();

	void stop();
}

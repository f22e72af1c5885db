/*
 * Combines an Observable of RsuServiceState items with addListener, which takes one notification
 * info and returns nothing.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuNotification;

import io.reactivex.Observable;

@SuppressWarnings("UnnecessaryInterfaceModifier")
public interface RsuEventSource {

  Observable<RsuServiceState> observeItems();

  void addListener(RsuNotification.RsuNotificationInfo rsuNotification);
}

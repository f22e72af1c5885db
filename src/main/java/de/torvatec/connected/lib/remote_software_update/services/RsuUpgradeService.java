/*
 * Starts an upgrade per VIN as a Completable, streams in-app notification states, and offers a
 * synchronous clear.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuInAppNotification;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface RsuUpgradeService {

  Completable startUpgrade(String vin);

  Observable<RsuInAppNotification> observeUpgradeState();

  void clear();

}

package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuInAppNotification;

import io.a.b_2;
import io.reactivex.Observable;

/**
 * Starts and tracks an upgrade for a vehicle; clear resets the service.
 */
public interface RsuUpgradeService {

  b_2 startUpgrade(String vin);

  Observable<RsuInAppNotification> observeUpgradeState();

  void clear();

}

/*
 * Declares a service that streams A4AVehicleStatus values and takes a signal once the CDS hub is
 * initialized.
 */
package de.torvatec.connected.lib.a4a.common.vehicle;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;

import io.reactivex.Observable;

public interface IA4AVehicleListenerService {

    Observable<A4AVehicleStatus> listenToConnectedVehicleStatus();

    void cdsHubInitialized();

}

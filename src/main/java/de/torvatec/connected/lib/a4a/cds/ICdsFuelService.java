/*
 * Exposes vehicle fuel data as an rx 1 stream of VehicleFuelInfo, plus readiness and the highFive
 * and mopUp calls.
 */
package de.torvatec.connected.lib.a4a.cds;

import com.sysalio.connected.CarContext;

import de.torvatec.connected.lib.a4a.cds.models.VehicleFuelInfo;

import rx.Observable;

public interface ICdsFuelService extends IReadyService {

    Observable<VehicleFuelInfo> fuelInformation();

    void highFive(CarContext context);

    void mopUp();


}

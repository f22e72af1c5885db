/*
 * Exposes vehicle metadata as rx 1 Observables: units, speed unit, language, navigation
 * availability and combined meta info. Units, speed unit and language also have last accessors
 * that return a value synchronously instead of a stream.
 */
package de.torvatec.connected.lib.a4a.cds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;

import de.torvatec.connected.lib.a4a.cds.models.VehicleMetaInfo;

import rx.Observable;

public interface ICdsMetaService extends IReadyService {

    VehicleUnitSpeed lastVehicleUnitSpeed();

    Observable<VehicleUnits> vehicleUnits();

    VehicleUnits lastVehicleUnits();

    Observable<Boolean> getNavigationAvailable();

    Observable<VehicleUnitSpeed> vehicleUnitSpeed();

    Observable<VehicleLanguage> vehicleLanguage();

    Observable<VehicleMetaInfo> metaInformation();

    VehicleLanguage lastVehicleLanguage();

    void highFive(CarContext carContext);

    void mopUp();
}

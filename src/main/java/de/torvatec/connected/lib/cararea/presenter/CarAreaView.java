/*
 * Defines the contract between the car-area presenter and its UI: lifecycle through Initializable,
 * one setter for the list mode, and one stream per displayed value. Most streams are RxJava 1
 * observables, while the alert flag and the vehicle image use RxJava 2 types.
 */
package de.torvatec.connected.lib.cararea.presenter;

import de.torvatec.connected.lib.cararea.model.types.LockState;
import de.torvatec.connected.lib.cararea.model.types.VehicleListMode;
import de.torvatec.connected.lib.cararea.model.types.ChargingState;
import de.torvatec.connected.lib.cararea.model.types.VehicleIconState;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.common.util.locale.VolumeUnit;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import io.reactivex.Single;

import java.io.File;

import rx.Observable;

/**
 * View for the car area.
 */

public interface CarAreaView extends Initializable {

    Observable<Boolean> observeCarCloudActivated();

    void setVehicleListMode(final VehicleListMode listMode);

    Observable<Boolean> observeFuelSupported();

    /**
     * An RxJava 2 type, unlike its neighbours, so callers need the io.reactivex subscription API
     * here.
     */
    io.reactivex.Observable<Boolean> observeHasAlerts();

    Observable<VehicleListMode> observeVehicleListMode();

    /**
     * Fails with an error instead of emitting when there is no active vehicle.
     */
    Single<File> getVehicleImage();

    Observable<LockState> observeLockState();

    Observable<Integer> observeChargingLevel();

    Observable<String> observeChargingEndTime();

    Observable<ChargingState> observeChargingState();

    Observable<VehicleIconState> observeChargingIcon();

    Observable<Pair<Double, UnitSystem>> observeRangeElectric();

    Observable<Pair<Double, UnitSystem>> observeRangeFuel();

    Observable<Pair<Double, UnitSystem>> observeTotalRange();

    /**
     * Pairs the converted fuel amount with the volume unit it is expressed in.
     */
    Observable<Pair<Float, VolumeUnit>> observeFuelLevel();

    Observable<VehicleData.DriveTrain> observeDriveTrain();
}

/*
 * Access to a vehicle's settings, keyed by VIN. It offers one read of the whole settings object
 * and one save per climate trigger, each returning an RxJava Single or Completable that reports
 * the result to its subscriber.
 */
package de.torvatec.connected.lib.automate_my_habits.data;

import de.torvatec.connected.lib.apis.settings.model.SeatHeatingTrigger;
import de.torvatec.connected.lib.apis.settings.model.SeatVentilationTrigger;
import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.apis.settings.model.SteeringWheelHeatingTrigger;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Reads and patches the user's climate settings of one vehicle.
 */
public interface SettingsDataSource {

    Single<Settings2> fetchSettings(String vin);

    Completable patchSeatHeatingTrigger(String vin, SeatHeatingTrigger seatHeatingTrigger);

    Completable patchSteeringWheelHeatingTrigger(String vin, SteeringWheelHeatingTrigger steeringWheelHeatingTrigger);

    Completable patchSeatVentilationTrigger(String vin, SeatVentilationTrigger seatVentilationTrigger);
}

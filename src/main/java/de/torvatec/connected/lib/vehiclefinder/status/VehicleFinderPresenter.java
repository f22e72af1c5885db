package de.torvatec.connected.lib.vehiclefinder.status;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.actions.A4aScreen;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;

import io.reactivex.Observable;

/**
 * View-facing contract for the vehicle finder status card. Every display stream emits a pair of
 * value text and unit text, and the streams stay silent until the first status arrives.
 */
public interface VehicleFinderPresenter extends Initializable {

    /**
     * The observable of the vehicle current average speed. It contains a speed string and the unit
     * string separately.
     */
    @NonNull
    Observable<Pair<String, String>> averageSpeedWithUnits();

    /**
     * The observable of the vehicle current average consumption. It contains a consumption string
     * and the unit string separately.
     */
    @NonNull
    Observable<Pair<String, String>> averageConsumptionWithUnits();

    /**
     * The observable of the vehicle current mileage string. It contains a distance string and the
     * unit string separately.
     */
    @NonNull
    Observable<Pair<String, String>> currentMileageWithUnits();

    /**
     * Whether the last known location button should be shown
     */
    @NonNull
    Observable<Boolean> shouldShowLastKnownLocationButton();

    /*************Actions**************/

    /** Observable for triggered intents */
    @NonNull
    Observable<A4aScreen> nextIntent();

    /**
     * Records the analytics event, then asks subscribers of nextIntent to show the vehicle finder
     * screen.
     */
    void openVehicleFinder();
}

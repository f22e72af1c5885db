package de.torvatec.connected.lib.vehicle_finder.presenter;

import de.torvatec.connected.lib.vehicle_finder.action.MapAction;

import io.reactivex.Observable;
import io.reactivex.Maybe;

/**
 * View contract for the vehicle finder screen, covering its button clicks and streamed UI state.
 */
public interface VehicleFinderView {

    void toggleMapView();

    void locateCar();

    void navigateToCar();

    void locateMe();

    /**
     * Emits the map actions requested by the view.
     */
    Observable<MapAction> observeViewState();

    Observable<Boolean> observeLocationPermissionGranted();

    Maybe<String> getLastUpdatedText();
}

package de.torvatec.connected.lib.vehicle_finder.presenter;

import de.torvatec.connected.lib.vehicle_finder.action.MapAction;

import io.reactivex.Observable;
import io.reactivex.Maybe;

/**
 * View contract for the vehicle finder screen, covering progress, markers and streamed UI state.
 */
public interface VehicleFinderView {

    void showProgress();

    void hideProgress();

    void showMarkers();

    void clearMarkers();

    /**
     * Emits the map actions requested by the view.
     */
    Observable<MapAction> observeViewState();

    Observable<Boolean> observeLoading();

    Maybe<String> getVehicleName();
}

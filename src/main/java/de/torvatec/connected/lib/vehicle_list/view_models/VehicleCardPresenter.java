package de.torvatec.connected.lib.vehicle_list.view_models;

import android.view.View;

import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleState;

import io.reactivex.Observable;

import java.io.File;

/**
 * Exposes one vehicle card's content as separate streams, so a card view can subscribe to each
 * part on its own after a single bindVehicle call feeds them all.
 */
public interface VehicleCardPresenter {

    /**
     * Bind the given vehicle.
     *
     * @param vehicle             The vehicle to bind.
     * @param isSelected          Whether the vehicle is shown as selected.
     * @param selectListener      The listener to be notified of select clicks.
     * @param deleteVehicleAction The listener to be notified of deletion requests.
     */
    void bindVehicle(Vehicle vehicle,
                     boolean isSelected,
                     View.OnClickListener selectListener,
                     View.OnClickListener deleteVehicleAction);

    /**
     * Emits the image of the vehicle.
     */
    Observable<File> getVehicleImage();

    /**
     * Emits the title of the vehicle.
     */
    Observable<String> getVehicleTitle();

    /**
     * Emits the available vehicle related services of the car.
     */
    Observable<VehicleState> getSupportedFeatures();

    /**
     * Emits if the vehicle supports car cloud.
     */
    Observable<Boolean> isCarCloudSupported();

    /**
     * Emits if the vehicle is the current one.
     */
    Observable<Boolean> isActive();

    /**
     * Emits a click listener used to select the vehicle.
     */
    Observable<View.OnClickListener> getSelectClickListener();

    /**
     * Emits a click listener used to delete the vehicle from the list.
     */
    Observable<View.OnClickListener> getDeleteClickListener();
}

/*
 * Declares what a vehicle list screen can ask of its presenter: reading, adding, selecting and
 * removing vehicles, refreshing, and confirming or cancelling a deletion. It also exposes
 * observable streams for list state, refresh state, the deletion result and selection changes, and
 * it takes part in the Initializable contract.
 */
package de.torvatec.connected.lib.vehicle_list.view_models;

import de.torvatec.connected.lib.actions.VinScreenAction;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.Observable;

import java.util.List;

public interface VehicleListPresenter extends Initializable {

    List<Vehicle> getVehicles();
    void addVehicle(Vehicle vehicle);
    Vehicle getSelectedVehicle();
    void setSelectedVehicle(Vehicle vehicle);
    Boolean isLoading();
    void removeVehicle(Vehicle vehicle);
    Observable<VehicleListState> getListState();
    void refresh();
    void deleteVehicle();
    void cancelDelete();
    Observable<VinScreenAction> getDeleteResult();
    Observable<Vehicle> getVehicleSelection();
    Observable<VehicleListState> getRefreshState();

}

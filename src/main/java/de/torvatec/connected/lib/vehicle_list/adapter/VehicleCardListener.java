/*
 * Receives taps on vehicle cards: plain taps, details taps, and taps made during edit mode.
 */
package de.torvatec.connected.lib.vehicle_list.adapter;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

public interface VehicleCardListener {

    void onVehicleClick(Vehicle vehicle, int adapterPosition);

    void onVehicleDetailsClick(Vehicle vehicle);

    void onEditModeClick();

}

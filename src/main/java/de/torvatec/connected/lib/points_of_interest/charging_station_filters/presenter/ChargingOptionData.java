/*
 * Copies a point of interest's charging option into an immutable value and derives a display color
 * from its count of available plugs.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter;

import de.torvatec.connected.lib.points_of_interest.charging_station_filters.AvailabilityColor;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

public final class ChargingOptionData implements ChargingOption {
    private final String name;
    private final Integer plugCount;
    private final AvailabilityColor color;

    public ChargingOptionData(PointOfInterest.ChargingStationInfo.ChargingOption chargingOption) {
        this.name = chargingOption.getName();
        this.plugCount = chargingOption.getNumberOfAvailablePlugs();
        Integer availablePlugs = chargingOption.getNumberOfAvailablePlugs();
        // A null count gives no color. A count above zero, for example 2, gives
        // PLUGS_AVAILABLE_COLOR, and zero or less gives NO_PLUGS_AVAILABLE_COLOR.
        this.color = availablePlugs != null ?(availablePlugs > 0 ? AvailabilityColor.PLUGS_AVAILABLE_COLOR : AvailabilityColor.NO_PLUGS_AVAILABLE_COLOR) : null;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Integer getPlugCount() {
        return this.plugCount;
    }

    @Override
    public AvailabilityColor getColor() {
        return this.color;
    }
}

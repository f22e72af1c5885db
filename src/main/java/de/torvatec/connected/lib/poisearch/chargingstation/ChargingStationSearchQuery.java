/*
 * Holds one charging station search: the location to search near and the filter options to apply.
 * Both fields are final and are set only in the constructor. Two queries with the same target and
 * the same filters count as equal.
 */
package de.torvatec.connected.lib.poisearch.chargingstation;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;

public final class ChargingStationSearchQuery {
    private final LatLng target;
    private final ChargingStationFilters filters;

    /**
     * Create new request to Search for stations using a query.
     * @param targetLatLng the location to search for stations near.
     * @param filters the selected filter options.
     */
    public ChargingStationSearchQuery(LatLng targetLatLng,
            ChargingStationFilters filters) {
        target = targetLatLng;
        this.filters = filters;
    }

    public LatLng getTarget() {
        return target;
    }

    public ChargingStationFilters getFilters() {
        return this.filters;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChargingStationSearchQuery)) return false;

        ChargingStationSearchQuery that = (ChargingStationSearchQuery) obj;

        // A null target matches only another null target. Otherwise LatLng.equals decides, and the
        // filters are compared the same way.
        if (target != null ? !target.equals(that.target) : that.target != null) return false;
        return filters != null ? filters.equals(that.filters) : that.filters == null;
    }

    @Override public int hashCode() {
        // Null fields hash to 0. For example, a null target with a filters hash of 5 gives 31 * 0
        // + 5 = 5.
        int result = target != null ? target.hashCode() : 0;
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        return "ChargingStationSearchQuery(" + "targetLatLng=" + target + ", filters=" + filters
                + ')';
    }
}

package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.points_of_interest.charging_station_filters.views.ChargingStationsFilterActivity;

/**
 * Injector holding the injections related to the charging stations filters in
 * {@link de.torvatec.connected.lib.points_of_interest.charging_station_filters}.
 */
public interface ChargingStationsFilterInjector  {

    /**
     * Entry point for injection into {@link ChargingStationsFilterActivity}
     * @param injectee The activity to inject into
     */
  void inject(ChargingStationsFilterActivity injectee);
}

/*
 * Injection contract for the three points-of-interest result fragments: dealers, fuel and parking,
 * and charging stations. Each has one inject overload, chosen by the argument's compile-time type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.points_of_interest.views.ChargingStationResultsFragment;
import de.torvatec.connected.lib.points_of_interest.views.DealerResultsFragment;
import de.torvatec.connected.lib.points_of_interest.views.FuelAndParkingResultsFragment;

public interface PointsOfInterestInjector {

  void inject(DealerResultsFragment dealerResultsFragment);

  void inject(FuelAndParkingResultsFragment fuelAndParkingResultsFragment);

  void inject(ChargingStationResultsFragment chargingStationResultsFragment);

}

/*
 * Declares inject overloads for the trip summary activity and the trip summary fragment from the
 * ridehistory views.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.ridehistory.views.TripSummaryActivity;
import de.torvatec.connected.lib.ridehistory.views.TripSummaryFragment;

public interface RideSummaryInjector {
  void inject(TripSummaryActivity tripSummaryActivity);

  void inject(TripSummaryFragment a4aRideSummaryFragment);
}

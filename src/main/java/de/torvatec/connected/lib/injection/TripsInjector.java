/*
 * Declares inject overloads for the trip details fragment, the TripStopsView and the trip delete
 * dialog fragment, selected by argument type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.trips.views.TripDeleteDialogFragment;
import de.torvatec.connected.lib.trips.views.TripDetailsFragment;
import de.torvatec.connected.lib.trips.views.details.TripStopsView;

public interface TripsInjector {
  void inject(TripDetailsFragment tripDetailsFragment);

  void inject(TripStopsView tripStopsView);

  void inject(TripDeleteDialogFragment tripDeleteDialogFragment);
}

/*
 * Builds trip objects on request. One method wraps a journey repository, a commute data source and
 * a formatter into an ActiveTripViewModelImpl. The other wires five collaborators into an
 * ActiveTripManager. The class has no fields, so nothing is shared between calls and the two
 * methods can be called in any order.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.active_trip.presenter.ActiveTripViewModel;
import de.torvatec.connected.lib.active_trip.presenter.ActiveTripViewModelImpl;
import de.torvatec.connected.lib.active_trip.status.ActiveTripManager;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.trips.sharing.LocationSender;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public final class ActiveTripModule {
  /**
   * Returns a new ActiveTripViewModelImpl on every call, typed as the ActiveTripViewModel
   * interface. The three arguments are passed through unchanged and in the same order, with no
   * null checks here.
   */
  public ActiveTripViewModel createCommuteTripService(final JourneyRepository journeyRepository,
                                                      final CommuteDataSource commuteDataService,
                                                      final CommuteFormatterContract commuteDataPresentationHelper) {
    return new ActiveTripViewModelImpl(journeyRepository, commuteDataService, commuteDataPresentationHelper);
  }

  /**
   * Returns a new ActiveTripManager on every call. The JourneyRepository is passed by reference,
   * so the same repository object can also be handed to createCommuteTripService.
   */
  public ActiveTripProvider createActiveTripService(final VehicleRepository vehicleListService,
                                                    final JourneyManager journeyUpdateCoordinator,
                                                    final JourneyRepository journeyRepository,
                                                    final LocationSender vehicleDestinationService,
                                                    final Session2 eventsProvider) {
    // Builds a new ActiveTripManager from the five collaborators with sync turned off. Callers
    // cannot change this.
    return new ActiveTripManager(vehicleListService, journeyUpdateCoordinator, journeyRepository,
            vehicleDestinationService, eventsProvider, false);
  }
}

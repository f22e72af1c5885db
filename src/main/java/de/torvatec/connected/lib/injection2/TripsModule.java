/*
 * Builds the trip-scoped objects: a TripPresenter, a CommuteTripPresenter and a DeleteTripAction.
 * Each is built from the trip returned by the inherited getTrip() plus the collaborators passed
 * in. The constructor hands the route to TripModule, and every factory method reads getTrip()
 * again when it runs. Each method creates a new object per call and stores nothing itself. The
 * factories in this package call these methods.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.trips.tracking.CommuteTripPresenter;
import de.torvatec.connected.lib.trips.tracking.TripObservables;
import de.torvatec.connected.lib.trips.tracking.TripPresenter;
import de.torvatec.connected.lib.trips.tracking.TripState;
import de.torvatec.connected.lib.trips.actions.DeleteTripAction;
import de.torvatec.connected.lib.trips.actions.TripAction;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

public class TripsModule extends TripModule {
   public TripState createTripsRepository(JourneyRepository journeyRepository, JourneyManager journeyManager, ActiveTripProvider activeTripProvider, Analytics analytics, DateTimeFormatter dateTimeFormatter, CarCloudHelper carCloudHelper, FirstMileProvider firstMileProvider, Resources resources, VehicleRepository vehicleRepository, VehicleStatusService vehicleStatusService, DateProvider dateProvider) {
      // The active vehicle is read from the repository once, at construction time, so the
      // presenter holds that value rather than the repository. The trip comes from getTrip().
      return new TripPresenter(this.getTrip(), journeyRepository, journeyManager, activeTripProvider, analytics, dateTimeFormatter, carCloudHelper, firstMileProvider, resources, vehicleRepository.getActiveVehicle(), vehicleStatusService, dateProvider);
   }

   public TripObservables createTripsCoordinator(JourneyRepository journeyRepository, CommuteDataSource commuteDataSource, CommuteFormatterContract commuteFormatterContract) {
      // Builds the commute view of the same trip from the journey repository, the commute data
      // source and the formatter.
      return new CommuteTripPresenter(this.getTrip(), journeyRepository, commuteDataSource, commuteFormatterContract);
   }

   public TripAction createRouteFilter(JourneyManager journeyManager) {
      // The action is bound to the trip from getTrip() at creation time and uses the journey
      // manager passed in.
      return new DeleteTripAction(this.getTrip(), journeyManager);
   }

   /**
    * The route is passed straight to TripModule. The methods above read it back only through
    * getTrip().
    */
   public TripsModule(Trip route) {
      super(route);
   }
}

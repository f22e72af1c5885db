/*
 * Static construction methods for the activity screen objects: an ActivityItemFactory; an
 * ActivityItemsRepository over journeys, card templates and update requests; a ViewModelFactory
 * over nine services; and an ActivityScreenModelImpl. The last combines the items source, the
 * ViewModelFactory and the active-trip provider. Every method returns a new object per call, and
 * the matching factory classes supply the arguments. So the last method consumes the types
 * produced by the second and third.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.activity_screen.activity_item.ActivityItem;
import de.torvatec.connected.lib.activity_screen.activity_item.ActivityItemsRepository;
import de.torvatec.connected.lib.activity_screen.activity_item.ActivityItemsSource;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel2;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModelImpl;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class ActivityScreenModule2 {

    /**
     * Takes no inputs, which lets ActivityScreenStateFactory keep one field-less instance and call
     * this on every get().
     */
    public static ActivityItem.ActivityItemFactory provideActivityScreenState() {
        return new ActivityItem.ActivityItemFactory();
    }

    public static ActivityItemsSource provideActivityScreen(JourneyRepository journeyRepository, CardTemplateRepository cardTemplateRepository, RsuRequestRepository rsuRequestRepository, ActivityItem.ActivityItemFactory activityStateType) {
        return new ActivityItemsRepository(journeyRepository, cardTemplateRepository, rsuRequestRepository, activityStateType);
    }

    /**
     * The nine arguments pass through unchanged in the same order to the ViewModelFactory
     * constructor. Adding a dependency means changing this signature, that constructor and
     * ActivityScreenStateModelFactory together.
     */
    public static ActivityScreenModel.ViewModelFactory provideActivityScreenStateModel(JourneyManager journeyManager, CardTemplateRepository cardTemplateRepository, CommuteDataSource commuteDataSource, CommuteFormatterContract commuteFormatterContract, DateTimeFormatter dateTimeFormatter, VehicleRepository vehicleRepository, VehicleStatusService vehicleStatusService, RsuRequestRepository rsuRequestRepository, Analytics analytics) {
        return new ActivityScreenModel.ViewModelFactory(journeyManager, cardTemplateRepository, commuteDataSource, commuteFormatterContract, dateTimeFormatter, vehicleRepository, vehicleStatusService, rsuRequestRepository, analytics);
    }

    /**
     * The items source and view-model factory arrive as finished objects. Whether they are new or
     * shared per call depends entirely on how the caller obtained them.
     */
    public static ActivityScreenModel2 provideActivityScreenView(ActivityItemsSource activityItemsSource, ActivityScreenModel.ViewModelFactory hasActivityState, ActiveTripProvider activeTripProvider) {
        return new ActivityScreenModelImpl(activityItemsSource, hasActivityState, activeTripProvider);
    }
}

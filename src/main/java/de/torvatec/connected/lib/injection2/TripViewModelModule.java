/*
 * Creates the concrete BCO view models behind four view model interfaces, each with a single
 * constructor call. Three creators are static and are called from their factories without a module
 * instance; createShareLiveTripViewModel is an instance method, so ShareLiveTripViewModelFactory
 * has to hold a module object. Each method returns a new object on every call and stores nothing,
 * so any sharing is decided by the providers that supply the arguments. Some methods pass their
 * parameters to the constructor in a different order than they receive them.
 */
package de.torvatec.connected.lib.injection2;

import com.jakewharton.rxrelay.Relay;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.BCODestinationsListViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.BCOMultipleTripsSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.BCOShareLiveTripViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.BCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOShareLiveTripViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.navigation.IOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * Has no fields, so any instance serves the instance method equally.
 */
public class TripViewModelModule {

    /**
     * Takes eighteen arguments, including two CompositeSubscription values, the general one and
     * one for the live trip, which are adjacent and interchangeable at compile time; the relays
     * appNameToPackagePair and registeredAttendees differ in type, so they cannot be swapped
     * unnoticed.
     */
    public static IBCOSingleTripSharedViewModel createSingleTripSharedViewModel(final JourneyRepository journeyRepository, final CompositeSubscription compositeSubscription,
                                                                                final CompositeSubscription liveTripSubscription, final ICdsMetaService cdsMetaService,
                                                                                final CommuteDataSource commuteDataSource, final DateFormatter dateFormatter,
                                                                                final LoginState loginState, final INavigationHelper navigationHelper, final ICdsNavigationService cdsNavigationService,
                                                                                final IOnboardOffboardSyncService onboardOffboardSyncService, final SchedulerProvider schedulerProvider,
                                                                                final CalendarRepository calendarRepository, final Analytics analytics,
                                                                                final Relay<String, String> appNameToPackagePair,
                                                                                final Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> registeredAttendees,
                                                                                final IBCOBitmapHelper bitmapHelper, final ShareLiveTripManager shareLiveTripManager, CarCloudHelper carCloudHelper) {
        // Reorders on the way in: the constructor receives calendarRepository,
        // appNameToPackagePair and registeredAttendees before schedulerProvider and analytics,
        // whereas the method lists scheduler, calendar and analytics before the relays. The
        // mapping between the two orders exists only here, so adding or moving a parameter means
        // editing both lists with care.
        return new BCOSingleTripSharedViewModel(journeyRepository, compositeSubscription, liveTripSubscription, cdsMetaService, commuteDataSource, dateFormatter,
                                                loginState, navigationHelper, cdsNavigationService, onboardOffboardSyncService, calendarRepository, appNameToPackagePair,
                                                registeredAttendees, schedulerProvider, analytics, bitmapHelper, shareLiveTripManager, carCloudHelper);
    }

    /**
     * Static; the two CompositeSubscription parameters are adjacent and interchangeable at compile time, so their
     * order has to be kept by hand in callers.
     */
    public static IBCOMultipleTripsSharedViewModel createMultipleTripsSharedViewModel(final ITripProviderService tripProviderService,
                                                                                      final JourneyRepository journeyRepository, final CompositeSubscription compositeSubscription,
                                                                                      final CompositeSubscription liveTripSubscription, final CommuteDataSource commuteDataSource,
                                                                                      final DateFormatter dateFormatter, final ICdsMetaService cdsMetaService,
                                                                                      final SchedulerProvider schedulerProvider, final IBCOBitmapHelper bitmapHelper) {
        // Forwards all nine arguments in the order received; liveTripSubscription sits directly
        // after compositeSubscription, and since the two share a type, callers must keep that
        // order themselves.
        return new BCOMultipleTripsSharedViewModel(tripProviderService, journeyRepository, compositeSubscription, liveTripSubscription, commuteDataSource, dateFormatter,
                                                   cdsMetaService, schedulerProvider, bitmapHelper);
    }

    /**
     * Only one CompositeSubscription is taken here, unlike the two shared-trip view models.
     */
    public static IBCODestinationsListViewModel createDestinationsListViewModel(final ITripProviderService tripProviderService, final CompositeSubscription compositeSubscription,
                                                                                final IMapGatewayApi mapGatewayApi, final ICdsMetaService cdsMetaService,
                                                                                final IBCOTrafficRequestFactory trafficRequestFactory, final IVehicleUserLocationProvider userLocationProvider,
                                                                                final DistanceFormatter distanceFormatter, final SchedulerProvider schedulerProvider) {
        // The constructor takes the subscription first, so this method moves it ahead of
        // tripProviderService; the other six keep their order. Nothing is checked for null here;
        // the calling factory catches only a null return.
        return new BCODestinationsListViewModel(compositeSubscription, tripProviderService, mapGatewayApi, cdsMetaService, trafficRequestFactory, userLocationProvider,
                                                distanceFormatter, schedulerProvider);
    }

    /**
     * Uses no instance state; each call wraps the given manager in a new
     * BCOShareLiveTripViewModel.
     */
    public IBCOShareLiveTripViewModel createShareLiveTripViewModel(ShareLiveTripManager shareLiveTripManager) {
        return new BCOShareLiveTripViewModel(shareLiveTripManager);
    }
}

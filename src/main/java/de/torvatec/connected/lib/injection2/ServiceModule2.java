/*
 * Maps each widget, map, trip and helper interface to its concrete implementation through static
 * methods that take every dependency as an argument and keep no state. Most methods construct a
 * new object on every call; the location and trip provider methods instead return their class's
 * getInstance(). The Provider-based factories in this package call these methods from get(),
 * resolving their Providers first and passing the values in parameter order. Some coordinators
 * need an rxjava2 CompositeDisposable and others an rx CompositeSubscription, so callers must
 * supply the matching container type. Creating the widget renderer factory also loads a font from
 * the app's assets.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.graphics.Typeface;

import de.torvatec.connected.lib.a4a.bco.managers.BCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.map.BCOMapHandlerService;
import de.torvatec.connected.lib.a4a.bco.map.IBCOMapHandlerService;
import de.torvatec.connected.lib.a4a.bco.map.common.IKmzZipService;
import de.torvatec.connected.lib.a4a.bco.map.common.KmzZipService;
import de.torvatec.connected.lib.a4a.bco.rendering.factory.BCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.BCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IWidgetManagerCollection;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.OnboardTextSupport;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.WidgetManagerCollection;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.BCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficInfoFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.BCOWeatherWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_fuel_warning.BCOInsufficientFuelWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_fuel_warning.IBCOInsufficientFuelWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.BCOParticipantsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.IBCOParticipantsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.BCOTrafficWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.IBCOTrafficWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.BCOTripStatisticsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.IBCOTripStatisticsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_walking_hint.BCOWalkingHintWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_walking_hint.IBCOWalkingHintWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.BCOWeatherWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.IBCOWeatherWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.BCOCallParticipantsViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.A4AHelper;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.a4a.common.trip.TripCreationService;
import de.torvatec.connected.lib.a4a.common.trip.TripProviderService;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.common.util.label.CityLabelFormatter;
import de.torvatec.connected.lib.common.util.label.LabelFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.settings.datetime.DurationSplitter;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;

/**
 * Has no fields or instance methods, so callers never need an instance; every method is called
 * statically.
 */
public class ServiceModule2 {

    /**
     * A new collection is built on every call. Code that needs one collection shared across
     * widgets must hold on to the returned object.
     */
    public static IWidgetManagerCollection createWidgetManagerCollection() {
        return new WidgetManagerCollection();
    }

    /**
     * Does not construct a new object. It returns whatever
     * VehicleUserLocationProvider.getInstance() returns, so lifetime and sharing are decided by
     * that class.
     */
    public static IVehicleUserLocationProvider provideVehicleUserLocationProvider() {
        return VehicleUserLocationProvider.getInstance();
    }

    /**
     * Like the location provider method, this returns TripProviderService.getInstance() instead of
     * constructing, so callers get the object that accessor manages.
     */
    public static ITripProviderService provideTripProviderService() {
        return TripProviderService.getInstance();
    }

    /**
     * Called by BCOTrafficInfoFactoryProvider.get(); each call yields a new BCOTrafficInfoFactory.
     */
    public static IBCOTrafficInfoFactory createTrafficInfoFactory() {
        return new BCOTrafficInfoFactory();
    }

    /**
     * Backs BCOWeatherWidgetDataFactoryProvider and builds a new instance each time it is called.
     */
    public static IBCOWeatherWidgetDataFactory createWeatherWidgetDataFactory() {
        return new BCOWeatherWidgetDataFactory();
    }

    /**
     * Backs BCOTrafficWidgetDataFactoryProvider; no arguments are needed and a fresh factory is
     * returned per call.
     */
    public static IBCOTrafficWidgetDataFactory createTrafficWidgetDataFactory() {
        return new BCOTrafficWidgetDataFactory();
    }

    /**
     * Backs BCOTrafficRequestFactoryProvider. Its result type is also one of the arguments of
     * createInsufficientFuelWidgetCoordinator and createTrafficWidgetCoordinator.
     */
    public static IBCOTrafficRequestFactory createTrafficRequestFactory() {
        return new BCOTrafficRequestFactory();
    }

    /**
     * Backs BCOParticipantsWidgetDataFactoryProvider; the returned factory is one of the arguments
     * of createParticipantsWidgetCoordinator.
     */
    public static IBCOParticipantsWidgetDataFactory createParticipantsWidgetDataFactory() {
        return new BCOParticipantsWidgetDataFactory();
    }

    /**
     * Backs BCOBitmapHelperProvider with a new BCOBitmapHelper per call.
     */
    public static IBCOBitmapHelper createBitmapHelper() {
        return new BCOBitmapHelper();
    }

    /**
     * Backs A4AHelperProvider, returning a new A4AHelper each time.
     */
    public static IA4AHelper createA4AHelper() {
        return new A4AHelper();
    }

    /**
     * Binds the LabelFormatter interface to CityLabelFormatter, even though this method and
     * CommonHelperProvider carry a common-helper name. Changing the returned class changes every
     * LabelFormatter that is injected through that provider.
     */
    public static LabelFormatter createCommonHelper() {
        return new CityLabelFormatter();
    }

    /**
     * The returned text support is one input to createWidgetRendererFactory.
     */
    public static IOnboardTextSupport createOnboardTextSupport() {
        return new OnboardTextSupport();
    }

    /**
     * The parameters arrive as geocoder, journeyManager, journeyFactory, schedulerProvider, but
     * TripCreationService receives journeyManager, journeyFactory, geocoder, schedulerProvider.
     * Keep that reordering if either signature changes.
     */
    public static ITripCreationService createTripCreationService(Geocoder2 geocoder, JourneyManager journeyManager,
            JourneyFactory journeyFactory, SchedulerProvider schedulerProvider) {
        return new TripCreationService(journeyManager, journeyFactory, geocoder, schedulerProvider);
    }

    /**
     * Passes its five arguments straight through in the same order in which
     * BCOPopupRouteHelperProvider.get() resolves them.
     */
    public static IBCOPopupRouteHelper createPopupRouteHelper(ITripProviderService tripProviderService,
            JourneyRepository journeyRepository, ICdsDataHub cdsDataHub,
            ICdsNavigationService cdsNavigationService, ISmartNavService smartNavService) {
        return new BCOPopupRouteHelper(tripProviderService, journeyRepository, cdsDataHub, cdsNavigationService, smartNavService);
    }

    /**
     * Called from BCOCallParticipantsViewModelProvider.get(); the three arguments keep their order
     * into the BCOCallParticipantsViewModel constructor.
     */
    public static IBCOCallParticipantsViewModel createCallParticipantsViewModel(ContactsDataSource callParticipantsSource,
            SessionController sessionController, SchedulerProvider schedulerProvider) {
        return new BCOCallParticipantsViewModel(callParticipantsSource, sessionController, schedulerProvider);
    }

    /**
     * Hands KmzZipService the Context plus the fixed integer 8192 as its second argument. Every
     * service built through KmzZipServiceProvider gets this same value, so changing it here
     * affects all of them.
     */
    public static IKmzZipService createKmzZipService(Context context) {
        return new KmzZipService(context, 8192);
    }

    /**
     * Takes the rxjava2 CompositeDisposable container, so a CompositeSubscription cannot be passed
     * here.
     */
    public static IBCOMapHandlerService createMapHandlerService(IKmzZipService kmzZipService,
            io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new BCOMapHandlerService(kmzZipService, compositeDisposable);
    }

    /**
     * The mock flag is a com.jakewharton.rxrelay BehaviorRelay from the first-generation package,
     * not the rxrelay2 relays that the fuel, walking hint and trip statistics coordinators take,
     * and the two types are not interchangeable.
     */
    public static IBCOWidgetRendererFactory createWidgetRendererFactory(Context context, IOnboardTextSupport onboardTextSupport,
            com.jakewharton.rxrelay.BehaviorRelay<Boolean> useMocks) {

        // The font path is built by joining the "fonts/" folder with the file name and is read
        // from the Context's AssetManager. Because this runs on every call, each renderer factory
        // gets its own Typeface, and a missing asset makes factory creation fail.
        Typeface mainTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + "BMWTALG_3_000.ttf");

        // The loaded Typeface is passed third, between the text support and the mock relay.
        return new BCOWidgetRendererFactory(context, onboardTextSupport, mainTypeface, useMocks);
    }

    /**
     * Eight dependencies are passed in declaration order. This coordinator takes the CompositeDisposable
     * container, while the traffic and weather coordinators take CompositeSubscription.
     */
    public static IBCOInsufficientFuelWidgetCoordinator createInsufficientFuelWidgetCoordinator(
            io.reactivex.disposables.CompositeDisposable compositeDisposableSource, IBCOWidgetRendererFactory widgetRendererFactorySource,
            ICdsFuelService cdsFuelSource, IVehicleUserLocationProvider locationProviderSource,
            IMapGatewayApi mapGatewaySource, IBCOTrafficRequestFactory trafficRequestFactorySource,
            DistanceFormatter distanceFormatterSource, com.jakewharton.rxrelay2.PublishRelay<Boolean> booleanSource) {
        // Argument order mirrors BCOInsufficientFuelWidgetCoordinatorProvider.get() exactly, so
        // that provider and this method must be edited together.
        return new BCOInsufficientFuelWidgetCoordinator(compositeDisposableSource, widgetRendererFactorySource, cdsFuelSource, locationProviderSource,
                mapGatewaySource, trafficRequestFactorySource, distanceFormatterSource, booleanSource);
    }

    /**
     * This coordinator takes a CompositeSubscription container and a LocationSource2, not the
     * IVehicleUserLocationProvider that the fuel coordinator uses.
     */
    public static IBCOTrafficWidgetCoordinator createTrafficWidgetCoordinator(
            rx.subscriptions.CompositeSubscription compositeSubscription,
            IBCOWidgetRendererFactory bcoWidgetRendererFactory,
            IBCOTrafficWidgetDataFactory trafficWidgetDataFactory,
            ICdsMetaService cdsMetaService,
            SchedulerProvider schedulerProvider,
            IMapGatewayApi mapGatewayApi,
            DistanceFormatter distanceFormatter,
            IBCOTrafficInfoFactory trafficInfoFactory,
            LocationSource2 locationProvider,
            IBCOTrafficRequestFactory trafficRequestFactory
            ) {
        // Ten arguments are forwarded in parameter order. Note that the traffic request factory
        // comes last here, while it is sixth for the fuel coordinator.
        return new BCOTrafficWidgetCoordinator(compositeSubscription
        ,bcoWidgetRendererFactory
        ,trafficWidgetDataFactory
        ,cdsMetaService
        ,schedulerProvider
        ,mapGatewayApi
        ,distanceFormatter
        ,trafficInfoFactory
        ,locationProvider
        ,trafficRequestFactory);
    }

    /**
     * Unlike the other coordinators, this one gets no disposable or subscription container and no
     * scheduler, only the renderer factory, data factory, meta service and calendar repository.
     */
    public static IBCOParticipantsWidgetCoordinator createParticipantsWidgetCoordinator(
            IBCOWidgetRendererFactory bcoWidgetRendererFactory,
            IBCOParticipantsWidgetDataFactory participantsWidgetDataFactory,
            ICdsMetaService cdsMetaService,
            CalendarRepository calendarRepository) {
        // The four arguments are passed on in the order in which they are declared.
        return new BCOParticipantsWidgetCoordinator(bcoWidgetRendererFactory,
                participantsWidgetDataFactory,
                cdsMetaService,
                calendarRepository);
    }

    /**
     * This is the only coordinator that receives a Context, along with the CompositeSubscription container.
     */
    public static IBCOWeatherWidgetCoordinator createWeatherWidgetCoordinator(
            Context context,
            rx.subscriptions.CompositeSubscription compositeSubscription,
            IBCOWidgetRendererFactory bcoWidgetRendererFactory,
            IBCOWeatherWidgetDataFactory bcoWeatherWidgetDataFactory,
            ICdsMetaService cdsMetaService,
            SchedulerProvider schedulerProvider,
            DateFormatter dateFormatter,
            IMapGatewayApi serviceGateway,
            TemperatureFormatter temperatureFormatter
            ) {
        // The parameter named serviceGateway is the same IMapGatewayApi type that the traffic and
        // fuel coordinators receive as mapGatewayApi and mapGatewaySource.
        return new BCOWeatherWidgetCoordinator(context
               ,compositeSubscription
               ,bcoWidgetRendererFactory
                ,bcoWeatherWidgetDataFactory
                ,cdsMetaService
                ,schedulerProvider
                ,dateFormatter
                ,serviceGateway
                ,temperatureFormatter);
    }

    /**
     * Uses the rxjava2 CompositeDisposable and an rxrelay2 PublishRelay carrying
     * JsWalkingDirections, alongside the JS app communicator.
     */
    public static IBCOWalkingHintWidgetCoordinator createWalkingHintWidgetCoordinator(io.reactivex.disposables.CompositeDisposable compositeDisposableSource,
            IBCOWidgetRendererFactory widgetRendererFactorySource, IJsAppCommunicatorService jsAppCommunicatorServiceSource,
            com.jakewharton.rxrelay2.PublishRelay<JsWalkingDirections> optionalSource) {
        // The four arguments go to BCOWalkingHintWidgetCoordinator unchanged and in the same
        // order.
        return new BCOWalkingHintWidgetCoordinator(compositeDisposableSource, widgetRendererFactorySource, jsAppCommunicatorServiceSource, optionalSource);
    }

    /**
     * Same container and relay types as the walking hint coordinator, plus a DurationSplitter; its
     * relay carries JsTripSummary instead.
     */
    public static IBCOTripStatisticsWidgetCoordinator createTripStatisticsWidgetCoordinator(io.reactivex.disposables.CompositeDisposable compositeDisposableSource,
            IBCOWidgetRendererFactory widgetRendererFactorySource, IJsAppCommunicatorService jsAppCommunicatorServiceSource,
            DurationSplitter durationSplitterSource, com.jakewharton.rxrelay2.PublishRelay<JsTripSummary> optionalSource) {
        // The five arguments go through in declaration order, with the DurationSplitter placed
        // just before the relay.
        return new BCOTripStatisticsWidgetCoordinator(compositeDisposableSource, widgetRendererFactorySource, jsAppCommunicatorServiceSource, durationSplitterSource, optionalSource);
    }

}

/*
 * Collects the constructors for the library's shared objects: relays that view models take as
 * parameters, view models, vehicle and CDS services, vehicle info factories, and the Alexa message
 * factories and communicator. Each method builds its result from its arguments alone, and the
 * class has no fields. Only createOnboardOffboardSyncService configures its object after obtaining
 * it, calling create on the instance from getInstance before returning it. Relays are created here
 * but reach consumers only through parameters, so whether two view models see one stream depends
 * on which instances the caller supplies. The few instance methods need a LibraryModule object but
 * use none of its state.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.alexa.AudioSourceService;
import de.torvatec.connected.lib.a4a.alexa.BonAlexaCommunicationEventParser;
import de.torvatec.connected.lib.a4a.alexa.BonAlexaCommunicatorService;
import de.torvatec.connected.lib.a4a.alexa.IAudioSourceService;
import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicationEventParser;
import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService;
import de.torvatec.connected.lib.a4a.alexa.factory.AlexaBonEventFactoryProvider;
import de.torvatec.connected.lib.a4a.alexa.factory.EntertainmentStatusFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IAlexaBonEventFactoryProvider;
import de.torvatec.connected.lib.a4a.alexa.factory.IEntertainmentStatusFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IIpaExternalErrorFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IIpaHelloFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IIpaMobileClientUserAgentFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IIpaStatusFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IIpaTokenFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IpaAccessTokenFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IpaExternalErrorFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IpaHelloFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IpaMobileClientUserAgentFactory;
import de.torvatec.connected.lib.a4a.alexa.factory.IpaStatusFactory;
import de.torvatec.connected.lib.a4a.cds.CdsDataHub;
import de.torvatec.connected.lib.a4a.cds.CdsFuelService;
import de.torvatec.connected.lib.a4a.cds.CdsMetaService;
import de.torvatec.connected.lib.a4a.cds.CdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleMetaInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleNavigationToDestinationFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleFuelInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleMetaInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleNavigationToDestinationFactory;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.contacts_access_denied.A4AStartCarActivityByContactsPermissions;
import de.torvatec.connected.lib.a4a.common.contacts_access_denied.IA4AStartCarActivityByContactsPermissions;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.navigation.IOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.a4a.common.navigation.OnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.common.navigation.SmartNavService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.a4a.common.vehicle.A4AVehicleListenerService;
import de.torvatec.connected.lib.a4a.common.vehicle.ConnectedVehicleService;
import de.torvatec.connected.lib.a4a.common.vehicle.ConnectedVehicleStatusService;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.a4a.common.vehicle.IConnectedVehicleService;
import de.torvatec.connected.lib.a4a.common.vehicle.IConnectedVehicleStatusService;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.A4AEmailComposeViewModel;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.A4AEmailSendViewModel;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailSendViewModel;
import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.A4ANextTripViewModel;
import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.IA4ANextTripViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.MessageData;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.A4AContactSearchViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.A4ANotifyOthersViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel;
import de.torvatec.connected.lib.a4a.legacy.trips.view_models.A4ATripsCarActivityViewModel;
import de.torvatec.connected.lib.a4a.legacy.trips.view_models.IA4ATripsCarActivityViewModel;
import de.torvatec.connected.lib.a4a_calendar.factories.CarCalendarAppointmentFactory;
import de.torvatec.connected.lib.a4a_calendar.factories.ICarCalendarAppointmentFactory;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel2;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.cararea.vehicledata.VehicleDataSource;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.messaging.MeetingEmailSender;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.streamtest.model.StreamTestViewModel;
import de.torvatec.connected.lib.streamtest.model.StreamTestViewModelImpl;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetry;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;

import java.util.List;

/**
 * Dagger module for providing global classes.
 */
public class LibraryModule {

    //<editor-fold desc="Common types">
    public static com.jakewharton.rxrelay.Relay<Boolean, Boolean> emptyBooleanPair() {
        // A v1 BehaviorRelay with no seed: subscribers receive nothing until the first value is
        // pushed, after which each new subscriber gets the latest value replayed.
        return com.jakewharton.rxrelay.BehaviorRelay.create();
    }

    /**
     * Unlike the v1 relays here, this one comes from rxrelay2 and has a single type parameter, so
     * it cannot be passed where a two-parameter v1 Relay is expected.
     */
    public static com.jakewharton.rxrelay2.Relay<Boolean> falseBooleanRelay() {
        // createDefault seeds the relay, so a subscriber arriving before any accept still receives
        // false at once.
        return com.jakewharton.rxrelay2.BehaviorRelay.createDefault(false);
    }

    public static com.jakewharton.rxrelay.Relay<String, String> runningLateMessage(android.content.res.Resources resources) {
        // The string is resolved once when the relay is built and becomes its initial value; later
        // configuration or locale changes do not alter it, only values pushed into the relay do.
        return com.jakewharton.rxrelay.BehaviorRelay.create(resources.getString(R.string.a4a_email_message_running_late));
    }

    public static com.jakewharton.rxrelay.Relay<String, String> emptyStringPair() {
        // Unseeded, like emptyBooleanPair: no value reaches subscribers until something is pushed.
        return com.jakewharton.rxrelay.BehaviorRelay.create();
    }

    public static com.jakewharton.rxrelay.Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> emptyCalendarListPair() {
        // Unseeded list relay: until the first push, subscribers see no value at all rather than
        // an empty list, so the two states stay distinct.
        return com.jakewharton.rxrelay.BehaviorRelay.create();
    }
    //</editor-fold>

    //<editor-fold desc="StreamTest viewModel">
    public StreamTestViewModel createVehicleDataProvider(
            Context context,
            EventBus<Object> eventBus,
            VehicleMappingService vehicleMappingService,
            RemoteService remoteService,
            VehicleStorage vehicleStorage,
            VehicleFactory vehicleFactory,
            VehicleRepository vehicleRepository,
            Analytics analytics,
            CarTelemetry carTelemetry,
            Session2 session2,
            LoginState loginState,
            io.reactivex.disposables.CompositeDisposable disposable
    ) {
        // Instance method, unlike most here, so it needs a LibraryModule object; the twelve
        // collaborators, including the caller's CompositeDisposable, go to StreamTestViewModelImpl
        // in parameter order.
        return new StreamTestViewModelImpl(
                context,
                eventBus,
                vehicleMappingService,
                remoteService,
                vehicleStorage,
                vehicleFactory,
                vehicleRepository,
                analytics,
                carTelemetry,
                session2,
                loginState,
                disposable
        );
    }
    //</editor-fold>

    // <editor-fold desc="NextTrip view model">
    public static IOnboardOffboardSyncService createOnboardOffboardSyncService(
            JourneyRepository journeyRepository,
            JourneyManager journeyManager,
            rx.subscriptions.CompositeSubscription subscriptions,
            ICdsNavigationService a4ACdsNavigationDataService,
            ICdsDataHub a4ACdsDataHub,
            ICdsMetaService a4ACdsMetaService,
            ITripProviderService a4ATripProviderService,
            IA4AHelper a4ANavigationHelper,
            INavigationHelper navigationHelper,
            DistanceFormatter distanceFormatter,
            IVehicleUserLocationProvider userLocationServicesWrapper,
            JourneyFactory journeyFactory
    ) {

        // The service comes from getInstance rather than a constructor; whether repeated calls
        // share one object is decided inside OnboardOffboardSyncService, and if they do, each call
        // of this method runs create on it again with the new arguments.
        OnboardOffboardSyncService onboardOffboardSyncService =
                OnboardOffboardSyncService.getInstance();

        // create must run before the object is returned, since it is the only step here where the
        // twelve collaborators reach the service; arguments keep the parameter order.
        onboardOffboardSyncService.create(
                journeyRepository,
                journeyManager,
                subscriptions,
                a4ACdsNavigationDataService,
                a4ACdsDataHub,
                a4ACdsMetaService,
                a4ATripProviderService,
                a4ANavigationHelper,
                navigationHelper,
                distanceFormatter,
                userLocationServicesWrapper,
                journeyFactory
        );

        // Returned only after create has configured it.
        return onboardOffboardSyncService;
    }

    /**
     * Parameters and constructor arguments are in different orders: the constructor takes the
     * placeholder string first and journeyRepository before commuteDataSource, so reorder
     * carefully when either signature changes.
     */
    public static IA4ANextTripViewModel createNextTripViewModel(
            Resources resources,
            CommuteDataSource commuteDataSource,
            JourneyRepository journeyRepository,
            CommuteFormatterContract commuteFormatterContract,
            CalendarRepository calendarRepository,
            Analytics analytics,
            TagRepository tagRepository,
            com.jakewharton.rxrelay.Relay<String, String> runningLateMessagePair,
            com.jakewharton.rxrelay.Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> calendarListPair
    ) {

        // The first argument is the localized placeholder for a value with no unit, read from
        // resources once at construction; both relays are forwarded exactly as received.
        return new A4ANextTripViewModel(
                resources.getString(
                        R.string.a4a_current_trip_uninitialized_value_with_no_unit
                ),
                journeyRepository,
                commuteDataSource,
                commuteFormatterContract,
                calendarRepository,
                analytics,
                tagRepository,
                runningLateMessagePair,
                calendarListPair
        );
    }
    //</editor-fold>

    //<editor-fold desc="Trips car activity view model">
    public static IA4ATripsCarActivityViewModel createTripsCarActivityViewModel(
            ActivityScreenModel2 carAreaModel,
            JourneyManager journeyManager,
            Analytics analytics
    ) {

        // Builds a new view model per call from the activity screen model, journey manager and
        // analytics, in parameter order.
        return new A4ATripsCarActivityViewModel(carAreaModel, journeyManager, analytics);
    }
    //</editor-fold>

    //<editor-fold desc="ContactSearch view model">
    public static IA4AContactSearchViewModel createContactSearchViewModel(
            ContactsDataSource contactsDataSource,
            Analytics analytics
    ) {
        // One new contact search view model per call; both collaborators are passed through
        // unchanged.
        return new A4AContactSearchViewModel(contactsDataSource, analytics);
    }
    //</editor-fold>

    //<editor-fold desc="Navigation service">
    public static ISmartNavService createSmartNavService(
            CommuteDataSource commuteDataSource, DateProvider dateProvider
    ) {

        // Each call makes a separate SmartNavService from the commute source and date provider, in
        // that order.
        return new SmartNavService(commuteDataSource, dateProvider);
    }

    //</editor-fold>

    //<editor-fold desc="Notify others view model">
    public static MessageData.Factory createMessageDataFactory(LoginState loginState) {
        // The factory is tied to the first name known when it is built. A later change does not
        // reach an existing factory, and a missing name is passed through as is.
        String senderName = loginState.getFirstName();
        return new MessageData.Factory(senderName);
    }

    /**
     * enableInvalidateJsonData is a primitive boolean, so the caller must supply a value; it
     * reaches the constructor last, after the other seven arguments in parameter order.
     */
    public static IA4ANotifyOthersViewModel createNotifyOthersViewModel(
            JourneyRepository journeyRepository,
            CommuteDataSource commuteDataSource,
            CommuteFormatterContract commuteFormatter,
            MessageData.Factory messageDataFactory,
            SmsSender smsSender,
            ShareMessages shareMessages,
            ShareLiveTripManager shareLiveTripManager,
            boolean enableInvalidateJsonData
    ) {
        return new A4ANotifyOthersViewModel(
                journeyRepository,
                commuteDataSource,
                commuteFormatter,
                messageDataFactory,
                smsSender,
                shareMessages,
                shareLiveTripManager,
                enableInvalidateJsonData
        );
    }
    //</editor-fold>

    //<editor-fold desc="Vehicle Listener Service">
    public static IA4AVehicleListenerService createVehicleListenerService(
            IConnectedVehicleService connectedVehicleService,
            IConnectedVehicleStatusService connectedVehicleStatusService,
            VehicleRepository vehicleRepository,
            Analytics analytics
    ) {
        // The two vehicle services arrive as interfaces, so any implementations can be passed,
        // such as the ones built by the two methods below; arguments keep parameter order.
        return new A4AVehicleListenerService(
                connectedVehicleService,
                connectedVehicleStatusService,
                vehicleRepository,
                analytics
        );
    }
    //</editor-fold>

    //<editor-fold desc="Connected vehicle service">
    public static IConnectedVehicleStatusService createConnectedVehicleStatusService(
            VehicleDataSource carDataSource,
            VehicleStorage vehicleStorage,
            EventBus<Object> eventBus
    ) {
        // Status service wiring: vehicle data source, storage and the Object-typed event bus, in
        // parameter order.
        return new ConnectedVehicleStatusService(carDataSource, vehicleStorage, eventBus);
    }

    /**
     * Parameters and constructor arguments differ in order: vehicleStorage is the second parameter
     * but the fourth constructor argument, after vehicleMappingService and remoteService.
     */
    public static IConnectedVehicleService createConnectedVehicleService(
            VehicleDataSource carDataSource,
            VehicleStorage vehicleStorage,
            VehicleMappingService vehicleMappingService,
            RemoteService remoteService,
            VehicleFactory vehicleFactory,
            Session2 session2,
            LoginState loginState
    ) {
        // Each call returns a new ConnectedVehicleService; nothing here keeps it, so sharing one
        // instance is up to the caller.
        return new ConnectedVehicleService(
                carDataSource,
                vehicleMappingService,
                remoteService,
                vehicleStorage,
                vehicleFactory,
                session2,
                loginState
        );
    }
    //</editor-fold>

    //<editor-fold desc="CDS Data hub and services">
    public static ICdsDataHub createCdsDataHub() {
        // The CDS hub and the three services take no arguments, so each call returns an
        // independent object, and none of them is connected to the others here.
        return new CdsDataHub();
    }

    public static ICdsNavigationService createCdsNavigationService() {
        // A new navigation service per call, with no collaborators.
        return new CdsNavigationService();
    }

    public static ICdsMetaService createCdsMetaService() {
        // A new meta service per call, with no collaborators.
        return new CdsMetaService();
    }

    public static ICdsFuelService createCdsFuelService() {
        // A new fuel service per call, with no collaborators.
        return new CdsFuelService();
    }
    //</editor-fold>

    //<editor-fold desc="Vehicle info objects factories">
    public static IVehicleFuelInfoFactory createVehicleFuelInfoFactory() {
        // The vehicle info factories likewise take nothing and hold no link to the CDS objects
        // created above.
        return new VehicleFuelInfoFactory();
    }

    public static IVehicleLocationInfoFactory createVehicleLocationInfoFactory() {
        // New location info factory per call.
        return new VehicleLocationInfoFactory();
    }

    public static IVehicleMetaInfoFactory createVehicleMetaInfoFactory() {
        // New meta info factory per call.
        return new VehicleMetaInfoFactory();
    }

    public static IVehicleNavigationToDestinationFactory createVehicleNavigationToDestinationFactory() {
        // New navigation-to-destination factory per call.
        return new VehicleNavigationToDestinationFactory();
    }
    //</editor-fold>

    //<editor-fold desc="Email compose view model">
    public static IA4AEmailComposeViewModel createEmailComposeViewModel(
            Resources resources,
            Analytics analytics,
            com.jakewharton.rxrelay.Relay<String, String> dateFormatStringsPair,
            com.jakewharton.rxrelay.Relay<String, String> runningLateállítás
    ) {

        // dateFormatStringsPair and runningLateállítás share the type Relay<String, String>, so
        // only their position tells them apart, and swapping them at a call site still compiles;
        // both follow resources and analytics in parameter order.
        return new A4AEmailComposeViewModel(
                resources,
                analytics,
                dateFormatStringsPair,
                runningLateállítás
        );
    }
    //</editor-fold>

    //<editor-fold desc="Email send view model">
    public static IA4AEmailSendViewModel createEmailSendViewModel(
            MeetingEmailSender emailSender,
            com.jakewharton.rxrelay.Relay<String, String> dateFormatStringsPair,
            com.jakewharton.rxrelay.Relay<String, String> runningLateállítás,
            com.jakewharton.rxrelay.Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> calendarListPair
    ) {
        // Order matches the parameters: sender, the two string relays, then the attendee list
        // relay; as in the compose view model, the two string relays can be swapped without a
        // compile error.
        return new A4AEmailSendViewModel(
                emailSender, dateFormatStringsPair, runningLateállítás, calendarListPair
        );
    }
    //</editor-fold>

    //<editor-fold desc="Car Calendar Appointment Factory">
    public static ICarCalendarAppointmentFactory createCarCalendarAppointmentFactory(
            DateTimeFormatter dateTimeFormatter,
            Resources resources
    ) {
        // Arguments go in parameter order: formatter first, then resources.
        return new CarCalendarAppointmentFactory(dateTimeFormatter, resources);
    }
    //</editor-fold>

    //<editor-fold desc="Alexa Ipa Message Factories">
    public static IIpaTokenFactory createIpaAccessTokenFactory() {
        // Returned as its interface IIpaTokenFactory, the type createAlexaBonEventFactoryProvider
        // takes for ipaTokenFactory.
        return new IpaAccessTokenFactory();
    }

    /**
     * The Ipa message factories take no arguments, so each call yields a fresh instance with
     * nothing shared between them.
     */
    public static IIpaHelloFactory createIpaHelloFactory() {
        return new IpaHelloFactory();
    }

    public static IIpaExternalErrorFactory createIpaExternalErrorFactory() {
        return new IpaExternalErrorFactory();
    }

    public static IIpaStatusFactory createIpaStatusFactory() {
        return new IpaStatusFactory();
    }

    public static IIpaMobileClientUserAgentFactory createIpaMobileClientUserAgentFactory() {
        return new IpaMobileClientUserAgentFactory();
    }

    /**
     * The five factories are passed on in the order of these parameters: hello, token, status,
     * external error, user agent, which differs from the order of the methods that build them
     * above.
     */
    public static IAlexaBonEventFactoryProvider createAlexaBonEventFactoryProvider(
            IIpaHelloFactory ipaHelloFactory,
            IIpaTokenFactory ipaTokenFactory,
            IIpaStatusFactory ipaStatusFactory,
            IIpaExternalErrorFactory ipaExternalErrorFactory,
            IIpaMobileClientUserAgentFactory ipaMobileClientUserAgentFactory
    ) {
        return new AlexaBonEventFactoryProvider(
                ipaHelloFactory,
                ipaTokenFactory,
                ipaStatusFactory,
                ipaExternalErrorFactory,
                ipaMobileClientUserAgentFactory
        );
    }
    //</editor-fold>

    //<editor-fold desc="Alexa CommunicationEventPaser">
    public IBonAlexaCommunicationEventParser createBonAlexaCommunicationEventParser() {
        // Instance method returning a new parser with no dependencies;
        // createBonAlexaCommunicatorService takes it as eventParser.
        return new BonAlexaCommunicationEventParser();
    }

    /**
     * getInteger returns an int that is boxed here, so the result is never null; a missing
     * resource makes getInteger throw Resources.NotFoundException instead.
     */
    public static Integer protocolVersion(Resources resources) {
        return resources.getInteger(
                R.integer.BON_ALEXA_APP_COMMUNICATION_PROTOCOL_VERSION
        );
    }

    /**
     * tokenRefresher is the third parameter but the sixth constructor argument, after loginState,
     * the event factory provider and cdsDataHub; the other arguments keep their relative order.
     */
    public static IBonAlexaCommunicatorService createBonAlexaCommunicatorService(
            com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult> tokenRefreshResult,
            Integer protocolVersion,
            TokenRefresher tokenRefresher,
            LoginState loginState,
            IAlexaBonEventFactoryProvider alexaBonEventFactoryProvider,
            ICdsDataHub cdsDataHub,
            IBonAlexaCommunicationEventParser eventParser,
            RequestHeaderSource requestHeaderSource,
            AudioOutputMonitor audioOutputMonitor
    ) {
        // tokenRefreshResult is a PublishRelay, which keeps no past value, so a subscriber
        // receives only results accepted after it subscribes.
        return new BonAlexaCommunicatorService(
                tokenRefreshResult,
                protocolVersion,
                loginState,
                alexaBonEventFactoryProvider,
                cdsDataHub,
                tokenRefresher,
                eventParser,
                requestHeaderSource,
                audioOutputMonitor
        );
    }
    //</editor-fold>

    //<editor-fold desc="Alexa AudioSourceService">
    public IAudioSourceService createAudioSourceService(
            ICdsDataHub cdsDataHub,
            IEntertainmentStatusFactory entertainmentStatusFactory,
            AudioOutputMonitor audioOutputMonitor
    ) {
        // Instance method; ICdsDataHub and AudioOutputMonitor are also taken by
        // createBonAlexaCommunicatorService, so the two services share instances only if the
        // caller passes the same ones.
        return new AudioSourceService(cdsDataHub, entertainmentStatusFactory, audioOutputMonitor);
    }

    public IEntertainmentStatusFactory createEntertainmentStatusFactory() {
        // No-argument factory whose interface type is the one createAudioSourceService takes.
        return new EntertainmentStatusFactory();
    }

    public IA4AStartCarActivityByContactsPermissions createContactsPermissionsActivity() {
        // Returns a new A4AStartCarActivityByContactsPermissions behind its interface; like the
        // other instance methods here, it uses no module state.
        return new A4AStartCarActivityByContactsPermissions();
    }

    //</editor-fold>
}

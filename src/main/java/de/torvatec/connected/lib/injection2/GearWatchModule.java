/*
 * Builds the object graph for talking to the watch: each method constructs one new concrete
 * implementation from its arguments and returns it under an interface type. The methods chain
 * through their parameters: a TextCodec feeds the MessageConverter, the entry mapper and vehicle
 * repository make the GearStatusProvider, that and three lookups make the StatusProvider, which is
 * wrapped into the ResponseProvider. The ResponseProvider is then taken by the vehicle source,
 * command stream and command service, all of which feed createCommandProcessor. The module has no
 * fields, so sharing of instances is decided by its callers.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import com.velmeto.api.services.GeoCoder;
import com.samsung.android.sdk.accessory.SA;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.gear_watch.commands.GearCommandService;
import de.torvatec.connected.lib.gear_watch.commands.GearCommandHandler;
import de.torvatec.connected.lib.gear_watch.commands.GearCommandStream;
import de.torvatec.connected.lib.gear_watch.commands.RemoteCommandsImpl;
import de.torvatec.connected.lib.gear_watch.commands.GearVehicleSource;
import de.torvatec.connected.lib.gear_watch.commands.ModelProviderImpl;
import de.torvatec.connected.lib.gear_watch.connection.GearConnection;
import de.torvatec.connected.lib.gear_watch.connection.GearConnectionImpl;
import de.torvatec.connected.lib.gear_watch.service.DefaultResponseProvider;
import de.torvatec.connected.lib.gear_watch.service.DefaultStatusProvider;
import de.torvatec.connected.lib.gear_watch.service.ResponseProvider;
import de.torvatec.connected.lib.gear_watch.service.StatusProvider;
import de.torvatec.connected.lib.gear_watch.destination.DestinationLookup;
import de.torvatec.connected.lib.gear_watch.destination.DestinationProvider;
import de.torvatec.connected.lib.gear_watch.location.GeocodingLocationLookup;
import de.torvatec.connected.lib.gear_watch.location.LocationLookup;
import de.torvatec.connected.lib.gear_watch.trip.DefaultUpcomingTripProvider;
import de.torvatec.connected.lib.gear_watch.trip.UpcomingTripProvider;
import de.torvatec.connected.lib.gear_watch.vehicle.DefaultGearEntryMapper;
import de.torvatec.connected.lib.gear_watch.vehicle.GearEntryMapper;
import de.torvatec.connected.lib.gear_watch.vehicle.GearStatusProvider;
import de.torvatec.connected.lib.gear_watch.vehicle.VehicleGearStatusProvider;
import de.torvatec.connected.lib.gear_watch.parser.GsonMessageConverter;
import de.torvatec.connected.lib.gear_watch.parser.MessageConverter;
import de.torvatec.connected.lib.gear_watch.parser.TextCodec;
import de.torvatec.connected.lib.gear_watch.parser.Utf8TextCodec;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.volume.VolumeFormatter;
import de.torvatec.connected.lib.trips.sharing.LocationSender;
import de.torvatec.connected.lib.vehicle.finder.VehicleFinder;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

/**
 * A module which provides the {@link GearConnection} used to control a Gear watch,
 * together with its dependencies.
 */
public class GearWatchModule
{
    /**
     * Provides the main sa agent to be used to communicate.
     *
     * @return The main SA agent.
     */
    public SA createSaAgent()
    {
        // A new SA object is returned on each call, with no configuration applied here.
        return new SA();
    }

    /**
     * Provides the {@link TextCodec} used to decode and encode watch messages.
     *
     * @return The {@link TextCodec}.
     */
    public TextCodec createWatchChannel()
    {
        // A fresh codec per call, taking no inputs; it is the parameter createWatchMessenger
        // expects.
        return new Utf8TextCodec();
    }

    /**
     * Provides the {@link MessageConverter} used to parse watch messages.
     *
     * @param codec Injected {@link TextCodec}
     * @return The {@link MessageConverter}
     */
    public MessageConverter createWatchMessenger(TextCodec codec)
    {
        // A default Gson with no custom adapters is built on every call and paired with the codec,
        // so each converter gets its own Gson instance.
        return new GsonMessageConverter(codec, new com.google.gson.Gson());
    }

    /**
     * Builds the entry mapper from a boolean app resource; the value is read at call time from the
     * Resources passed in, so it follows whatever configuration those Resources resolve.
     */
    public GearEntryMapper createDoorUnlockSupport(Resources resources)
    {
        // Resources.getBoolean throws Resources.NotFoundException if the id has no value, so the
        // bool must be defined at least in the default resources.
        final boolean isDoorUnlockSupported = resources.getBoolean(
                ResourceIds.Bools.GEAR_APP_SUPPORTS_DOOR_UNLOCK_US);
        return new DefaultGearEntryMapper(isDoorUnlockSupported);
    }

    public GearStatusProvider createGearStatusProvider(VehicleRepository vehicleRepository,
            GearEntryMapper gearEntryMapper)
    {
        // Vehicle data and the entry mapper are combined into one GearStatusProvider, the first of
        // the four inputs createGearWatchService takes.
        return new VehicleGearStatusProvider(vehicleRepository, gearEntryMapper);
    }

    public UpcomingTripProvider createJourneyCommander(JourneyRepository journeyRepository,
            DateProvider dateProvider, DateTimeFormatter dateTimeFormatter)
    {
        // Journey repository, date provider and date-time formatter are passed in that order; the
        // result is the second input of createGearWatchService.
        return new DefaultUpcomingTripProvider(journeyRepository, dateProvider, dateTimeFormatter);
    }

    /**
     * This method and createVehicleStatusReader take the same VehicleStorage and DateTimeFormatter
     * types; this one adds a GeoCoder and AddressFormatter, the other distance and volume
     * formatters.
     */
    public LocationLookup createLocationTracker(VehicleStorage vehicleStorage,
            DateTimeFormatter dateTimeFormatter, GeoCoder geoCoder,
            AddressFormatter addressFormatter)
    {
        return new GeocodingLocationLookup(vehicleStorage, dateTimeFormatter, geoCoder,
                addressFormatter);
    }

    /**
     * Returns a DestinationProvider as the DestinationLookup that createGearWatchService takes as
     * its fourth input.
     */
    public DestinationLookup createVehicleStatusReader(VehicleStorage vehicleStorage,
            DateTimeFormatter dateTimeFormatter,
            DistanceFormatter distanceFormatter, VolumeFormatter volumeFormatter)
    {
        return new DestinationProvider(vehicleStorage, dateTimeFormatter, distanceFormatter,
                volumeFormatter);
    }

    /**
     * Joins the four lookups into a DefaultStatusProvider, positionally in the order gear status,
     * upcoming trip, location, destination; the result is the only input createWatchChannelHandler
     * takes.
     */
    public StatusProvider createGearWatchService(GearStatusProvider gearStatusProvider,
            UpcomingTripProvider upcomingTripProvider,
            LocationLookup locationLookup,
            DestinationLookup destinationLookup)
    {
        return new DefaultStatusProvider(gearStatusProvider, upcomingTripProvider, locationLookup,
                destinationLookup);
    }

    public ResponseProvider createWatchChannelHandler(StatusProvider statusProvider)
    {
        // The ResponseProvider built here is a parameter of createConnectionManager,
        // createNotificationHandler, createSessionController and createCommandProcessor, linking
        // the status side of the graph to the command side.
        return new DefaultResponseProvider(statusProvider);
    }

    public GearVehicleSource createConnectionManager(Session2 session,
            JourneyRepository journeyRepository, EventBus<Object> eventBus,
            ResponseProvider responseProvider)
    {
        return new ModelProviderImpl(session, journeyRepository, eventBus, responseProvider);
    }

    /**
     * Takes an RxJava 2 CompositeDisposable and a BehaviorRelay<Boolean> from the caller; a
     * BehaviorRelay hands each new subscriber its latest value and never terminates, so the
     * Boolean it holds is what a subscriber sees first.
     */
    public GearCommandStream createNotificationHandler(RemoteServiceCommands remoteService,
            ResponseProvider responseProvider,
            GearActionNotifier gearActionNotifier,
            Analytics analytics, SchedulerProvider schedulerProvider,
            io.reactivex.disposables.CompositeDisposable subscriptionGroup,
            com.jakewharton.rxrelay2.BehaviorRelay<Boolean> streamEnabledSubject)
    {
        return new RemoteCommandsImpl(remoteService, responseProvider, gearActionNotifier,
                analytics,
                schedulerProvider, subscriptionGroup, streamEnabledSubject);
    }

    /**
     * The ResponseProvider arrives here as watchMessageWriter; together with the vehicle,
     * location, notifier, analytics and scheduler inputs it builds the GearCommandService that
     * createCommandProcessor consumes.
     */
    public GearCommandService createSessionController(VehicleStatusService vehicleStatusService,
            VehicleFinder vehicleFinder, LocationSender locationSender,
            LocationSource2 locationSource, ResponseProvider watchMessageWriter,
            GearActionNotifier gearActionNotifier,
            Analytics analytics,
            SchedulerProvider schedulerProvider)
    {
        return new GearCommandHandler(vehicleStatusService, vehicleFinder, locationSender,
                locationSource, watchMessageWriter,
                gearActionNotifier, analytics, schedulerProvider);
    }

    /**
     * Final assembly: the converter, login state, ResponseProvider, vehicle source, command stream
     * and command service, plus one RxJava 1 CompositeSubscription and one RxJava 2
     * CompositeDisposable, go into GearConnectionImpl in that order.
     */
    public GearConnection createCommandProcessor(MessageConverter gearMessenger,
            LoginState loginState, ResponseProvider watchMessageWriter,
            GearVehicleSource gearVehicleSource,
            GearCommandStream gearCommandStream,
            GearCommandService gearCommandService,
            rx.subscriptions.CompositeSubscription rxSetSubscriptions,
            io.reactivex.disposables.CompositeDisposable rxSetDisposable)
    {
        return new GearConnectionImpl(gearMessenger, loginState, watchMessageWriter,
                gearVehicleSource,
                gearCommandStream, gearCommandService, rxSetSubscriptions, rxSetDisposable);
    }
}

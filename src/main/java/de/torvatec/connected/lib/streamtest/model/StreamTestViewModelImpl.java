/*
 * Starts and stops a vehicle data stream test for a VIN typed by the user, and reports its state
 * through a relay. start trims the VIN and then takes one of two paths: it emits ERROR for a blank
 * VIN, or it builds a fresh chain of services around a data hub for that VIN, subscribes to
 * vehicle status and starts telemetry. stop emits STOPPED, stops telemetry and drops the status
 * subscriptions held in the shared CompositeDisposable. Observers read the state through
 * observeState, which replays the most recent value.
 */
package de.torvatec.connected.lib.streamtest.model;

import android.content.Context;

import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.a4a.common.vehicle.A4AVehicleListenerService;
import de.torvatec.connected.lib.a4a.common.vehicle.ConnectedVehicleService;
import de.torvatec.connected.lib.a4a.common.vehicle.ConnectedVehicleStatusService;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.a4a.common.vehicle.IConnectedVehicleService;
import de.torvatec.connected.lib.a4a.common.vehicle.IConnectedVehicleStatusService;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.cararea.vehicledata.CdsVehicleDataSource;
import de.torvatec.connected.lib.cararea.vehicledata.VehicleDataSource;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.vehicle.VehicleDataHub;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetry;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;

import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import com.jakewharton.rxrelay2.BehaviorRelay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link StreamTestViewModel} that connects the vehicle services to a test data hub for a given VIN.
 */
public final class StreamTestViewModelImpl implements StreamTestViewModel {

    private final Context context;
    private final EventBus<Object> eventBus;
    private final VehicleMappingService mappingService;
    private final RemoteService remoteProxy;
    private final VehicleStorage vehicleStorage;
    private final VehicleFactory vehicleFactory;
    private final VehicleRepository vehicleListService;
    private final Analytics analyticsSender;
    private final CarTelemetry telemetryManager;
    private final Session2 eventsProvider;
    private final LoginState userProfile;
    /**
     * Holds the status subscriptions made by startStream; stop clears it, so every subscription
     * added since the last stop is disposed together.
     */
    private final CompositeDisposable disposables;

    private final Logger logger = LoggerFactory.getLogger("console");

    public StreamTestViewModelImpl(Context context,
                                   EventBus<Object> eventBus,
                                   VehicleMappingService mappingService,
                                   RemoteService remoteProxy,
                                   VehicleStorage vehicleStorage,
                                   VehicleFactory vehicleFactory,
                                   VehicleRepository vehicleListService,
                                   Analytics analyticsSender,
                                   CarTelemetry telemetryManager,
                                   Session2 eventsProvider,
                                   LoginState userProfile,
                                   CompositeDisposable disposables) {
        this.context = context;
        this.eventBus = eventBus;
        this.mappingService = mappingService;
        this.remoteProxy = remoteProxy;
        this.vehicleStorage = vehicleStorage;
        this.vehicleFactory = vehicleFactory;
        this.vehicleListService = vehicleListService;
        this.analyticsSender = analyticsSender;
        this.telemetryManager = telemetryManager;
        this.eventsProvider = eventsProvider;
        this.userProfile = userProfile;
        this.disposables = disposables;
    }

    /**
     * These are rebuilt on every start with a non-blank VIN and are never reset by stop, so they
     * refer to the services of the most recent start.
     */
    private IConnectedVehicleService vehicleService;
    private IConnectedVehicleStatusService vehicleStatusService;
    private IA4AVehicleListenerService listenerService;

    /**
     * Has no initial value, so observers get nothing until start or stop is first called; after
     * that each new observer immediately receives the latest state.
     */
    private final BehaviorRelay<StreamState> stateRelay = BehaviorRelay.create();

    @Override
    public void start(String vin) {
        // Surrounding whitespace is trimmed before the blank check, so " ABC123 " becomes "ABC123"
        // and a VIN of only spaces becomes empty.
        String reformattedVin = StringsKt.trim((CharSequence) vin).toString();

        // A blank VIN emits ERROR and starts nothing; the fragment reacts to ERROR with a failure
        // toast.
        if (StringsKt.isBlank(reformattedVin)) {
            stateRelay.accept(StreamState.ERROR);
        } else {
            startStream(reformattedVin);
        }
    }

    private void startStream(String vin) {
        // STARTED is emitted before any service is built, so observers see it even if construction
        // below throws.
        stateRelay.accept(StreamState.STARTED);

        // The data hub is bound to this VIN, and the data source wrapping it is shared by both the
        // status service and the vehicle service below.
        ICdsDataHub dataHub = new VehicleDataHub(context, vin);
        VehicleDataSource dataSource = new CdsVehicleDataSource(dataHub);

        vehicleStatusService = new ConnectedVehicleStatusService(dataSource, vehicleStorage, eventBus);
        vehicleService = new ConnectedVehicleService(dataSource,
                mappingService,
                remoteProxy,
                vehicleStorage,
                vehicleFactory,
                eventsProvider,
                userProfile);
        // The listener service combines the two services built above with the vehicle repository
        // and analytics.
        listenerService = new A4AVehicleListenerService(vehicleService, vehicleStatusService,
                vehicleListService,
                analyticsSender);

        // Each call adds one more subscription; without a stop in between, subscriptions from
        // earlier starts stay active alongside the new one.
        disposables.add(listenerService.listenToConnectedVehicleStatus()
                .subscribe(this::handleStatus, this::handleError));

        // Called after the subscription is in place, so the status handler is already attached
        // when the hub is reported as initialized.
        listenerService.cdsHubInitialized();

        // Telemetry runs on this start's listener service until stop calls telemetryManager.stop.
        telemetryManager.start(listenerService);

    }

    /**
     * Method called by the vehicle status observable when a new vehicle status is emitted.
     *
     * @param a4AVehicleStatus The new vehicle status
     */
    private void handleStatus(A4AVehicleStatus a4AVehicleStatus) {
        // Status values are only logged; nothing here changes the stream state.
        logger.debug("FAKE LISTENER GOT STATUS EVENT");
    }

    /**
     * Supplying an error handler keeps a failing status stream from reaching RxJava's global error
     * handler; the error is only logged and the state stays as it was.
     */
    private void handleError(Throwable throwable) {
        logger.error("Error streaming vehicle status");
    }

    @Override
    public void stop() {
        stateRelay.accept(StreamState.STOPPED);

        telemetryManager.stop();

        // clear rather than dispose ends the current subscriptions but leaves the composite
        // usable, so a later start can add new ones.
        disposables.clear();
    }

    @Override
    public Observable<StreamState> observeState() {
        // The source is a relay, so observers never receive an error or a completion from it, only
        // state values.
        return RxUtilsKt.observeOnMain(stateRelay);
    }
}

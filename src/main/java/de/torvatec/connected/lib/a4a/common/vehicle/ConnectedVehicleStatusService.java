/*
 * Builds a per-VIN stream of A4AVehicleStatus from ten status streams of a VehicleDataSource, then
 * passes it through two VehicleStatusOperators helpers that take the vehicle storage and event
 * bus. getVehicleStatus gets the streams from getCdsStreams and joins them with combineLatest, so
 * each status holds the latest value of every stream.
 */
package de.torvatec.connected.lib.a4a.common.vehicle;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.cararea.vehicledata.VehicleDataSource;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.extensions.VehicleStatusOperators;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

public final class ConnectedVehicleStatusService implements IConnectedVehicleStatusService {

    private final VehicleDataSource statusFacade;

    private final VehicleStorage vehicleStorage;

    private final EventBus<Object> eventBus;

    /**
     * Creates a new instance.
     *
     * @param statusFacade
     *     The {@link VehicleDataSource} to get the latest vehicle status information.
     * @param vehicleStorage
     *     The vehicle storage.
     * @param eventBus
     *     The eventbus
     */
    public ConnectedVehicleStatusService(VehicleDataSource statusFacade,
            VehicleStorage vehicleStorage, EventBus<Object> eventBus) {

        // Each dependency is checked up front, so a null argument fails here with a
        // NullPointerException rather than later inside a stream.
        Objects.requireNonNull(statusFacade);
        Objects.requireNonNull(vehicleStorage);
        Objects.requireNonNull(eventBus);

        this.statusFacade = statusFacade;
        this.vehicleStorage = vehicleStorage;
        this.eventBus = eventBus;
    }

    @Override
    public Observable<A4AVehicleStatus> getVehicleStatus(final String vin) {
        // combineLatest emits nothing until every source has emitted at least once; after that,
        // each new value from any source yields a fresh status.
        final Observable<A4AVehicleStatus> vehicleStatusStream = Observable.combineLatest(
                getCdsStreams(),
                new Function<Object[], A4AVehicleStatus>() {
                    @Override
                    public A4AVehicleStatus apply(Object[] streams) {
                        return new A4AVehicleStatus(vin, streams);
                    }
                });

        // The inner call wraps the combined stream with the storage only, and its result is then
        // wrapped again with the storage and event bus.
        return VehicleStatusOperators.withVehicleStorageAndEventBus(
                VehicleStatusOperators.withVehicleStorage(vehicleStatusStream, vehicleStorage),
                vehicleStorage, eventBus);
    }

    @SuppressWarnings("unchecked")
    private List<Observable<? extends Object>> getCdsStreams() {
        // This order sets the order of the array handed to A4AVehicleStatus, so index 0 holds fuel
        // and index 9 the convertible top position.
        return CollectionsKt.listOf(statusFacade.getFuel(),
                statusFacade.getOdometer(),
                statusFacade.getAverageSpeed(),
                statusFacade.getActualSpeed(),
                statusFacade.getAverageConsumption(),
                statusFacade.getNavigationPosition(),
                statusFacade.getSunroofStatus(),
                statusFacade.getDrivingGear(),
                statusFacade.getParkingBrakeStatus(),
                statusFacade.getConvertibleTopPosition());
    }

}

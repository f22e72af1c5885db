/*
 * Exposes one shared stream of valid vehicle statuses for whichever vehicle the connected-vehicle
 * service reports. cdsHubInitialized forwards the connect signal that makes that service start
 * emitting vehicles. The status stream is built once in the constructor. Each emitted vehicle
 * becomes the repository's active vehicle, and status polling switches to that vehicle's VIN.
 * Invalid statuses are logged and tracked as errors, then dropped, and late subscribers receive
 * the latest valid status.
 */
package de.torvatec.connected.lib.a4a.common.vehicle;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class A4AVehicleListenerService implements IA4AVehicleListenerService {
    private final Observable<A4AVehicleStatus> connectedVehicleStatusStream;
    private final IConnectedVehicleService connectedVehicleService;
    final IConnectedVehicleStatusService connectedVehicleStatusService;
    private final VehicleRepository vehicleListService;
    final Analytics analyticsSender;
    private final Logger LOGGER;

    public A4AVehicleListenerService(IConnectedVehicleService connectedVehicleService, IConnectedVehicleStatusService connectedVehicleStatusService, VehicleRepository vehicleListService, Analytics analyticsSender) {
        this.connectedVehicleService = connectedVehicleService;
        this.connectedVehicleStatusService = connectedVehicleStatusService;
        this.vehicleListService = vehicleListService;
        this.analyticsSender = analyticsSender;
        this.LOGGER = LoggerFactory.getLogger("app");
        // Built last because setupStatusStream calls connectedVehicleService.getVehicle() at once,
        // so that field must already be assigned.
        this.connectedVehicleStatusStream = this.setupStatusStream();
    }

    @Override
    public void cdsHubInitialized() {
        // Only forwards the signal; the vehicle and status pipeline reacts through the streams
        // subscribed to in setupStatusStream.
        this.connectedVehicleService.vehicleConnected();
    }

    @Override
    public Observable<A4AVehicleStatus> listenToConnectedVehicleStatus() {
        // Returns the same shared instance on every call, so all callers share one upstream
        // subscription.
        return this.connectedVehicleStatusStream;
    }

    private final Observable<A4AVehicleStatus> setupStatusStream() {
        Observable<A4AVehicleStatus> statusStream = this.connectedVehicleService.getVehicle().doOnNext(new Consumer<Vehicle>() {
            @Override
            public final void accept(Vehicle vehicle) {
                // Sets the active vehicle before switching to its status stream, so repository
                // readers see the new vehicle before any of its statuses arrive.
                A4AVehicleListenerService.this.vehicleListService.setActiveVehicle(vehicle);
            }
        }).switchMapDelayError(new Function<Vehicle, ObservableSource<? extends A4AVehicleStatus>>() {
            @Override
            public final Observable<A4AVehicleStatus> apply(Vehicle vehicle) {
                return A4AVehicleListenerService.this.connectedVehicleStatusService.getVehicleStatus(vehicle.getVin())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public final void accept(Disposable disposable) {
                                // Tracked when the status request is subscribed, not when a status
                                // is received.
                                A4AVehicleListenerService.this.analyticsSender.track(AnalyticsEvent.A4A_VEHICLE_STATUS_SUCCESS);
                            }
                        })
                        .doOnNext(new Consumer<A4AVehicleStatus>() {
                            @Override
                            public final void accept(A4AVehicleStatus status) {
                                if (!status.isValid()) {
                                    A4AVehicleListenerService.this.logStatusError();
                                }
                            }
                        })
                        .filter(new Predicate<A4AVehicleStatus>() {
                            @Override
                            public final boolean test(A4AVehicleStatus status) {
                                // Keeps only statuses that report valid; each rejected one has
                                // already produced one warning and one error event in doOnNext.
                                return status.isValid();
                            }
                        });
            }
        }).replay(1).refCount();
        return statusStream;
    }

    final void logStatusError() {
        this.LOGGER.warn("CDS Status could not be read");
        this.analyticsSender.track(AnalyticsEvent.A4A_VEHICLE_STATUS_ERROR);
    }
}

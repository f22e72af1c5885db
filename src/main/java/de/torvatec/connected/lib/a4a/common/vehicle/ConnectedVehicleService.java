/*
 * Turns a "vehicle connected" signal into a stream of Vehicle objects for the connected car. A
 * connect signal triggers a short-VIN read from the vehicle data source, retried with backoff, and
 * invalid VINs are dropped. Each valid short VIN is resolved against local storage once the
 * account is linked, or else after the next unlock or login event. A single stored match is
 * reused, no match creates a new vehicle through the mapping service and the remote vehicle-type
 * lookup, and several matches emit nothing. Every stage uses a delay-error switch, so a newer
 * input cancels older in-flight work.
 */
package de.torvatec.connected.lib.a4a.common.vehicle;

import com.torvatec.remote.remoteCommunication.data.vehicle.VehicleType;
import com.sysalio.connected.car.data.VehicleVin;
import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.cararea.vehicledata.VehicleDataSource;
import de.torvatec.connected.lib.common.extensions.CdsDataKt;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import kotlin.Unit;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConnectedVehicleService implements IConnectedVehicleService {
    /**
     * Starts at false and switches to true in vehicleConnected; as a behavior relay it replays the
     * latest value, so a subscriber arriving after the connect still sees true.
     */
    private final BehaviorRelay<Boolean> vehicleConnectedRelay;
    final Logger logger;
    final VehicleDataSource statusFacade;
    private final VehicleMappingService mappingService;
    private final RemoteService remoteProxy;
    private final VehicleStorage vehicleStorage;
    final VehicleFactory vehicleFactory;
    final Session2 eventsProvider;
    final LoginState userProfile;

    public ConnectedVehicleService(VehicleDataSource statusFacade, VehicleMappingService mappingService, RemoteService remoteProxy, VehicleStorage vehicleStorage, VehicleFactory vehicleFactory, Session2 eventsProvider, LoginState userProfile) {
        this.statusFacade = statusFacade;
        this.mappingService = mappingService;
        this.remoteProxy = remoteProxy;
        this.vehicleStorage = vehicleStorage;
        this.vehicleFactory = vehicleFactory;
        this.eventsProvider = eventsProvider;
        this.userProfile = userProfile;
        this.vehicleConnectedRelay = BehaviorRelay.createDefault(Boolean.valueOf(false));
        this.logger = LoggerFactory.getLogger("a4a");
    }

    @Override
    public void vehicleConnected() {
        // Each call pushes another true, which restarts the VIN read in getVehicle even if one is
        // already running.
        this.vehicleConnectedRelay.accept(Boolean.valueOf(true));
    }

    @Override
    public Observable<Vehicle> getVehicle() {
        final Observable<VehicleVin> vinStream = this.vehicleConnectedRelay.filter(new Predicate<Boolean>() {
            @Override
            public final boolean test(Boolean it) {
                // Drops the initial false so nothing is fetched before the first connect signal.
                return it;
            }
        }).doOnNext(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                ConnectedVehicleService.this.logger.debug("Vehicle Connected");
            }
        }).switchMapSingleDelayError(new Function<Boolean, SingleSource<? extends VehicleVin>>() {
            @Override
            public final Single<VehicleVin> apply(Boolean it) {
                Single<VehicleVin> vinRequest = ConnectedVehicleService.this.statusFacade.getVehicleVin().doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        ConnectedVehicleService.this.logger.error("We could not get the VIN from cds. We will try again. ", error);
                    }
                });
                // The VIN read is retried with exponential backoff through RxUtilsKt, and the
                // doOnError above logs each failed attempt before the retry.
                return RxUtilsKt.retryWithExponentialBackoff$default(vinRequest, 2, TimeUnit.SECONDS, 10, null, 8, null);
            }
        });
        final Observable<Vehicle> vehicles = this.filterOutInvalidVins(vinStream).switchMapMaybeDelayError(new Function<VehicleVin, MaybeSource<? extends Vehicle>>() {
            @Override
            public final Maybe<Vehicle> apply(final VehicleVin validShortVin) {
                // When the account is already linked, the lookup runs straight away.
                if (ConnectedVehicleService.this.userProfile.isAccountLinked()) {
                    return ConnectedVehicleService.this.retrieveVehicle(validShortVin.vin);
                }
                // Wait for the next unlock or login before looking up the vehicle
                return ConnectedVehicleService.this.eventsProvider.unlockOrLoginEvents().take(1L).singleOrError()
                        .flatMapMaybe(new Function<Unit, MaybeSource<? extends Vehicle>>() {
                            @Override
                            public final Maybe<Vehicle> apply(Unit it) {
                                return ConnectedVehicleService.this.retrieveVehicle(validShortVin.vin);
                            }
                        });
            }
        });
        return vehicles;
    }

    final Maybe<Vehicle> retrieveVehicle(String shortVin) {
        // Lookup is by the short VIN, so distinct stored vehicles can share one key.
        List vehiclesMatchingShortVin = this.vehicleStorage.getVehiclesByVin(shortVin);
        Collection collection = vehiclesMatchingShortVin;
        // A null or empty result counts as "not stored yet" and leads to creating a new vehicle.
        if (collection != null && !collection.isEmpty()) {
            // Example: one stored match is reused; two matches go to handleDbVinCollision and
            // nothing is emitted for this VIN.
            if (vehiclesMatchingShortVin.size() == 1) {
                Object vehicle = vehiclesMatchingShortVin.get(0);
                return this.emitSingleExistingVehicleA4a((Vehicle) vehicle).toMaybe();
            }
            return this.handleDbVinCollision();
        }
        return this.emitSingleNewVehicleA4a(shortVin).toMaybe();
    }

    private final Single<Vehicle> emitSingleExistingVehicleA4a(Vehicle vehicle) {
        Single<Vehicle> result;
        // A stored vehicle whose A4aStatus is NONE is rebuilt through the factory from its mapped
        // data; any other status returns the stored object unchanged.
        if (vehicle.getA4aStatus() == de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl.A4aStatus.NONE) {
            result = Single.just(this.vehicleFactory.createFromMappedVehicle(vehicle));
        } else {
            result = Single.just(vehicle);
        }
        return result;
    }

    private final Single<Vehicle> emitSingleNewVehicleA4a(final String shortVin) {
        // Resolves the long VIN first, because the remote vehicle-type request takes the long VIN.
        Single<Vehicle> newVehicle = this.getLongVinForShortRx2(this.mappingService, shortVin).flatMap(new Function<String, SingleSource<? extends Vehicle>>() {
            @Override
            public final Single<Vehicle> apply(String longVin) {
                return RxUtilsKt.retryWithExponentialBackoff$default(ConnectedVehicleService.this.fetchVehicleType(longVin), 2, TimeUnit.SECONDS, 10, null, 8, null)
                        .map(new Function<VehicleType, Vehicle>() {
                            @Override
                            public final Vehicle apply(VehicleType vehicleType) {
                                // Uses the VIN and model name returned by the server rather than
                                // the short VIN passed in.
                                return ConnectedVehicleService.this.vehicleFactory.createNewA4AConnectedVehicle(vehicleType.getVin(), vehicleType.getModelName());
                            }
                        });
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                Logger logger = ConnectedVehicleService.this.logger;
                logger.error(error.getLocalizedMessage());
            }
        }).onErrorReturnItem(VehicleFactory.VehicleFactoryDefaults.createNewA4AConnectedVehicle(this.vehicleFactory, shortVin, null, 2, null));
        return newVehicle;
    }

    // Several stored vehicles share the short VIN, so none of them is emitted
    private final Maybe<Vehicle> handleDbVinCollision() {
        // Completes without a value, so the vehicle stream stays silent for this VIN rather than
        // failing.
        return Maybe.empty();
    }

    private final Observable<VehicleVin> filterOutInvalidVins(Observable<VehicleVin> vinStream) {
        vinStream = vinStream.filter(new Predicate<VehicleVin>() {
            @Override
            public final boolean test(VehicleVin shortVin) {
                // Invalid VINs are logged at error level and dropped here, so retrieveVehicle only
                // receives VINs that CdsDataKt.isValid accepts.
                boolean isValid = CdsDataKt.isValid(shortVin);
                if (isValid) {
                    ConnectedVehicleService.this.logger.debug("Received valid short VIN from vehicle: " + shortVin);
                } else {
                    ConnectedVehicleService.this.logger.error("Received invalid short VIN from vehicle: " + shortVin);
                }
                return isValid;
            }
        });
        return vinStream;
    }

    private final Single<String> getLongVinForShortRx2(VehicleMappingService mappingService, String shortVin) {
        // Bridges the mapping service's RxJava 1 stream to RxJava 2 and keeps only its first item;
        // an empty stream becomes a NoSuchElementException error.
        Single<String> longVin = RxJavaInterop.toV2Observable(mappingService.fetchVehicleModel(shortVin)).firstOrError().doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                ConnectedVehicleService.this.logger.debug("Failed to get long vin from MappingService");
            }
        });
        return longVin;
    }

    final Single<VehicleType> fetchVehicleType(String validLongVin) {
        // Errors are logged but not handled here; emitSingleNewVehicleA4a retries them and then
        // falls back.
        Single<VehicleType> vehicleTypeRequest = this.remoteProxy.getVehicleType(validLongVin);
        // The request is subscribed through RxUtilsKt.subscribeOnIO, and the two callbacks only
        // log the outcome.
        Single<VehicleType> vehicleType = RxUtilsKt.subscribeOnIO(vehicleTypeRequest).doOnSuccess(new Consumer<VehicleType>() {
            @Override
            public final void accept(VehicleType vehicleType) {
                ConnectedVehicleService.this.logger.debug("Successfully fetched vehicle type from server: " + vehicleType);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                ConnectedVehicleService.this.logger.warn("Error fetching vehicleType from server", it);
            }
        });
        return vehicleType;
    }
}

/*
 * Implements RemoteCommandSender in two steps. It first asks the remote client for an activation
 * result through checkVehicleMoving. If the answer is OK or ORDER_IN_PROGRESS, it loads the
 * vehicle from the repository under a retry predicate and maps each loaded vehicle to a Boolean. A
 * vehicle whose remote services are active becomes the repository's active vehicle. Any other
 * activation result ends the stream with an error. The three collaborators are set once in the
 * constructor, and every call shares them.
 */
package de.torvatec.connected.lib.cararea.remote;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationResult;

import de.torvatec.connected.lib.common.util.RemoteStateChecker;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RemoteCommandExecutor
        implements RemoteCommandSender {

    /**
     * Three minutes in milliseconds: 3 * 60 * 1000 = 180000. It is measured from the moment the
     * predicate returned by retryCondition is built.
     */
    private static final long RETRY_TIMEOUT = 3 * 60 * 1000;

    private RemoteServiceCommands remoteClient;
    private VehicleRepository vehicleRepository;
    private RemoteStateChecker connectionMonitor;

    public RemoteCommandExecutor(RemoteServiceCommands remoteClient,
                                 VehicleRepository vehicleRepository,
                                 RemoteStateChecker connectionMonitor) {
        this.remoteClient = remoteClient;
        this.vehicleRepository = vehicleRepository;
        this.connectionMonitor = connectionMonitor;
    }

    @Override
    public Observable<Boolean> sendCommand(final String vin) {
        return remoteClient.checkVehicleMoving(vin, true)
                .flatMapObservable(new Function<ActivationResult, ObservableSource<? extends Boolean>>() {

                    // Each sendCommand call gets its own Function instance and so its own flag.
                    // Once one vehicle with active remote services is seen, every later emission
                    // of the same call also yields true.
                    private boolean found;

                    @Override
                    public ObservableSource<? extends Boolean> apply(ActivationResult result)
                            throws Exception {
                        // Only OK and ORDER_IN_PROGRESS go on. Any other result, null included,
                        // ends the observable with a bare Throwable, and the repository is never
                        // queried.
                        if (!ActivationResult.OK.equals(result) && !ActivationResult.ORDER_IN_PROGRESS
                                .equals(result)) {
                            return Observable.error(new Throwable());
                        } else {
                            // retryCondition is called here, so its three-minute window starts
                            // when the activation result arrives, not when sendCommand is
                            // subscribed.
                            return vehicleRepository.getVehicle(vin, retryCondition())
                                    .map(new Function<Vehicle, Boolean>() {
                                        @Override
                                        public Boolean apply(Vehicle vehicle) throws Exception {
                                            // Each vehicle with active remote services is stored
                                            // as the active vehicle again. A vehicle without them
                                            // leaves the active vehicle unchanged.
                                            if (vehicle.isRemoteServicesActivated()) {
                                                found = true;
                                                vehicleRepository.setActiveVehicle(vehicle);
                                            }
                                            return found;
                                        }
                                    });
                        }
                    }
                });
    }

    public BiPredicate<VehicleData, Integer> retryCondition() {
        return new BiPredicate<VehicleData, Integer>() {

            // Set when the predicate object is created, so each call to retryCondition starts its
            // own timeout.
            private long startTime = System.currentTimeMillis();

            // Stops once the service is reported as activated or the timeout has passed.
            @Override
            public boolean test(VehicleData vehicleData, Integer number) throws Exception {
                // Example: if the predicate is built at t=0, a test at t=180000 ms returns true
                // even when hasRemoteServices is false. At t=179999 the result depends only on
                // hasRemoteServices.
                return connectionMonitor.hasRemoteServices(vehicleData) || System.currentTimeMillis
                        () >= (startTime +
                        RETRY_TIMEOUT);
            }
        };
    }
}

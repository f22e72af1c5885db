/*
 * Builds the remote-service executors that the factories in this package request.
 * createRemoteServiceExecutorFactory makes the ExecutorFactoryImpl; each other create method takes
 * such an ExecutorFactory and asks it for one executor, choosing either a PreconditioningMode or a
 * RemoteServiceType. getClimateTimerOffsetMillis turns a configured minute count into
 * milliseconds. The class holds no state, so each call returns whatever the given ExecutorFactory
 * produces on that call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.ae.b.executor.ExecutorFactory;
import de.torvatec.connected.lib.ae.b.executor.ExecutorFactoryImpl;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningMode;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.wifi.NetworkMonitor;

import java.util.concurrent.TimeUnit;

public final class RemoteServiceModule {
    public final ExecutorFactory createRemoteServiceExecutorFactory(
            RemoteServiceCommands remoteFunctionsService,
            VehicleRepository vehicleListService,
            NetworkMonitor networkAvailabilityProvider,
            ServiceDisplay remoteServiceTypeUtil) {

        // The four collaborators are passed through in the order they arrive. The parameter named
        // remoteServiceTypeUtil is the ServiceDisplay.
        return new ExecutorFactoryImpl(
                remoteFunctionsService,
                vehicleListService,
                networkAvailabilityProvider,
                remoteServiceTypeUtil);

    }

    public final RemoteServiceExecutor createPreconditioningExecutor(ExecutorFactory remoteServiceExecutorFactory) {

        // Primary preconditioning uses the AirConditioning mode. The secondary and tertiary
        // methods below differ only in using ParkHeating and Ventilation.
        return remoteServiceExecutorFactory.createPreconditioningExecutor(PreconditioningMode.AirConditioning.instance);
    }

    public final RemoteServiceExecutor createSecondaryPreconditioningExecutor(ExecutorFactory remoteServiceExecutorFactory) {
        return remoteServiceExecutorFactory.createPreconditioningExecutor(PreconditioningMode.ParkHeating.instance);
    }

    public final RemoteServiceExecutor createTertiaryPreconditioningExecutor(ExecutorFactory remoteServiceExecutorFactory) {
        return remoteServiceExecutorFactory.createPreconditioningExecutor(PreconditioningMode.Ventilation.instance);
    }

    /**
     * The door lock needs no timer factory, so none (null, the default) is passed.
     */
    public final RemoteServiceExecutor createDoorLockExecutor(ExecutorFactory remoteServiceExecutorFactory) {

        return remoteServiceExecutorFactory.createRemoteServiceExecutor(RemoteServiceType.DOOR_LOCK, null);

    }

    /**
     * Unlike the door lock, climate control gets the TimeFactory supplied by its caller;
     * ClimateControlExecutorFactory takes it from its own provider.
     */
    public final RemoteServiceExecutor createClimateControlExecutor(ExecutorFactory remoteServiceExecutorFactory, TimeFactory climateTimerFactory) {

        return remoteServiceExecutorFactory.createRemoteServiceExecutor(RemoteServiceType.CLIMATE_CONTROL, climateTimerFactory);

    }

    public final long getClimateTimerOffsetMillis(Resources resources){

        // The integer resource holds minutes; for example, a value of 15 gives
        // TimeUnit.MINUTES.toMillis(15) = 900000 milliseconds. Any int minute count times 60000
        // fits in a long, so the conversion cannot overflow. An unknown resource id makes
        // Resources.getInteger throw Resources.NotFoundException.
        int requiredOffset = resources.getInteger(ResourceIds.CarCloudResources.CLIMATE_TIMER_REQUIRED_OFFSET_IN_MIN);
        return TimeUnit.MINUTES.toMillis(requiredOffset);

    }
}

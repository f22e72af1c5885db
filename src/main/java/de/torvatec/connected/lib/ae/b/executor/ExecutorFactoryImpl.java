/*
 * Picks the remote action that matches a service type or preconditioning mode and wraps it in a
 * RemoteServiceExecutorImpl together with the four collaborators given to the constructor. The
 * factory keeps no per-call state. Every create call builds a new action and a new executor, so
 * two executors for the same type share the command, vehicle, network and display services but not
 * their state relays. Unsupported inputs end in an error rather than a null result.
 */
package de.torvatec.connected.lib.ae.b.executor;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.ae.remoteactions.ClimateNowAction;
import de.torvatec.connected.lib.ae.remoteactions.ClimateNowAnalyticsAction;
import de.torvatec.connected.lib.ae.remoteactions.ClimateNowRemoteAction;
import de.torvatec.connected.lib.ae.remoteactions.ClimateNowStatusAction;
import de.torvatec.connected.lib.ae.remoteactions.ClimateTimerAction;
import de.torvatec.connected.lib.ae.remoteactions.DoorLockAction;
import de.torvatec.connected.lib.ae.remoteactions.RemoteFunctionAction;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningMode;
import de.torvatec.connected.lib.remote_services.events.RemoteServiceException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.wifi.NetworkMonitor;

import kotlin.NotImplementedError;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ExecutorFactoryImpl implements ExecutorFactory {
    /**
     * Shared by every action and executor this factory builds, and set once in the constructor.
     */
    private final RemoteServiceCommands remoteFunctions;
    private final VehicleRepository vehicleList;
    private final NetworkMonitor networkAvailability;
    private final ServiceDisplay serviceTypeUtil;

    @Override
    public RemoteServiceExecutor createRemoteServiceExecutor(RemoteServiceType serviceType, TimeFactory timeFactory) {
        try {
            RemoteFunctionAction gateway;
            // A null serviceType fails here with Kotlin's parameter null check before the switch
            // is reached.
            Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
            switch (serviceType) {
                case CLIMATE_NOW:
                    gateway = (RemoteFunctionAction) new ClimateNowAction(vehicleList, remoteFunctions);
                    break;
                case DOOR_LOCK:
                    gateway = (RemoteFunctionAction) new DoorLockAction(vehicleList, remoteFunctions);
                    break;
                case CLIMATE_CONTROL:
                    // Only the timer action needs timeFactory; for CLIMATE_NOW and DOOR_LOCK it
                    // may be null and is ignored.
                    if (timeFactory == null) {
                        throw new RemoteServiceException(serviceType, "ClimateTimerFactory is null");
                    }
                    gateway = (RemoteFunctionAction) new ClimateTimerAction(vehicleList, remoteFunctions, timeFactory);
                    break;
                default:
                    // Any service type not listed in this switch ends here, and the error is
                    // caught below and rethrown unchanged.
                    throw (Throwable) new NotImplementedError("no executor for service of type " + serviceType.name());
            }
            return (RemoteServiceExecutor) new RemoteServiceExecutorImpl(gateway, remoteFunctions, vehicleList, networkAvailability, serviceTypeUtil);
        } catch (Throwable thrown) {
            // The catch wraps nothing: RemoteServiceException and NotImplementedError reach the
            // caller as they are, while the method still needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public RemoteServiceExecutor createPreconditioningExecutor(PreconditioningMode preconMode) {
        ClimateNowAction action;
        Intrinsics.checkParameterIsNotNull(preconMode, "preconMode");
        // Modes are matched by equality with the three singleton instances: Ventilation gets
        // ClimateNowRemoteAction, ParkHeating gets ClimateNowStatusAction and AirConditioning gets
        // ClimateNowAnalyticsAction.
        if (Intrinsics.areEqual(preconMode, PreconditioningMode.Ventilation.instance)) {
            action = (ClimateNowAction) new ClimateNowRemoteAction(vehicleList, remoteFunctions);
        } else if (Intrinsics.areEqual(preconMode, PreconditioningMode.ParkHeating.instance)) {
            action = (ClimateNowAction) new ClimateNowStatusAction(vehicleList, remoteFunctions);
        } else {
            if (!Intrinsics.areEqual(preconMode, PreconditioningMode.AirConditioning.instance)) {
                // Any other mode instance fails with NoWhenBranchMatchedException instead of
                // getting a default action.
                throw new NoWhenBranchMatchedException();
            }
            action = (ClimateNowAction) new ClimateNowAnalyticsAction(vehicleList, remoteFunctions);
        }
        // Unlike createRemoteServiceExecutor, no TimeFactory is involved and no error is caught or
        // rethrown here.
        return (RemoteServiceExecutor) new RemoteServiceExecutorImpl((RemoteFunctionAction) action, remoteFunctions, vehicleList, networkAvailability, serviceTypeUtil);
    }

    public ExecutorFactoryImpl(RemoteServiceCommands remoteFunctionsService, VehicleRepository vehicleListService, NetworkMonitor networkAvailabilityProvider, ServiceDisplay remoteServiceTypeUtil) {
        Intrinsics.checkParameterIsNotNull(remoteFunctionsService, "remoteFunctionsService");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(networkAvailabilityProvider, "networkAvailabilityProvider");
        Intrinsics.checkParameterIsNotNull(remoteServiceTypeUtil, "remoteServiceTypeUtil");
        remoteFunctions = remoteFunctionsService;
        vehicleList = vehicleListService;
        networkAvailability = networkAvailabilityProvider;
        serviceTypeUtil = remoteServiceTypeUtil;
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Dagger factory for the ExecutorFactory type that the door-lock, climate-control and
 * preconditioning factories here each obtain through a Provider<ExecutorFactory> before building
 * their executor. Each get() resolves four providers: remote commands, the vehicle repository, the
 * network monitor and the service display. It passes them to
 * RemoteServiceModule.createRemoteServiceExecutorFactory, which returns a new ExecutorFactoryImpl.
 * Nothing is cached here, so any sharing of the result depends on how this factory is wrapped by
 * its caller.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ae.b.executor.ExecutorFactory;
import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import javax.inject.Provider;

public final class RemoteServiceExecutorFactory implements Factory<ExecutorFactory> {
    private final RemoteServiceModule module;
    private final Provider<RemoteServiceCommands> remoteFunctionsServiceProvider;
    private final Provider<VehicleRepository> vehicleListServiceProvider;
    private final Provider<NetworkMonitor> networkAvailabilityProviderProvider;
    private final Provider<ServiceDisplay> serviceDisplayProvider;

    public RemoteServiceExecutorFactory(final RemoteServiceModule module, final Provider<RemoteServiceCommands> remoteFunctionsServiceProvider, final Provider<VehicleRepository> vehicleListServiceProvider, final Provider<NetworkMonitor> networkAvailabilityProviderProvider, final Provider<ServiceDisplay> serviceDisplayProvider) {
        // Like the other asserts here, these check for null only when assertions are enabled.
        // Otherwise a null provider shows up as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert remoteFunctionsServiceProvider != null;
        this.remoteFunctionsServiceProvider = remoteFunctionsServiceProvider;
        assert vehicleListServiceProvider != null;
        this.vehicleListServiceProvider = vehicleListServiceProvider;
        assert networkAvailabilityProviderProvider != null;
        this.networkAvailabilityProviderProvider = networkAvailabilityProviderProvider;
        assert serviceDisplayProvider != null;
        this.serviceDisplayProvider = serviceDisplayProvider;
    }

    @Override public ExecutorFactory get() {
        // Providers are called in the order of the module's parameters. The field named
        // networkAvailabilityProviderProvider supplies the NetworkMonitor and
        // serviceDisplayProvider the ServiceDisplay. A null result throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.createRemoteServiceExecutorFactory(remoteFunctionsServiceProvider.get(), vehicleListServiceProvider.get(), networkAvailabilityProviderProvider.get(), serviceDisplayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExecutorFactory> create(final RemoteServiceModule module, final Provider<RemoteServiceCommands> remoteFunctionsServiceProvider, final Provider<VehicleRepository> vehicleListServiceProvider, final Provider<NetworkMonitor> networkAvailabilityProviderProvider, final Provider<ServiceDisplay> serviceDisplayProvider) {
        return new RemoteServiceExecutorFactory(module, remoteFunctionsServiceProvider, vehicleListServiceProvider, networkAvailabilityProviderProvider, serviceDisplayProvider);
    }
}

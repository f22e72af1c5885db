/*
 * Builds the RemoteServicesView for the Dagger graph from nineteen injected providers. The
 * constructor stores every provider after an assertion check, and get() forwards to
 * provideRemoteServices. That method resolves each provider once, in field order, and passes the
 * values to RemoteServicesFactories.createRemoteServiceModel. Apart from the stored providers no
 * state carries over between calls. Each get() therefore repeats the whole resolution, and the
 * module method decides what object comes back. The static create method wraps the same provider
 * references in a new factory.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.cararea.remote.RemoteCommandSender;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel;
import de.torvatec.connected.lib.remote360.logic.CompatibilityCheck;
import de.torvatec.connected.lib.remote_services.control.RemoteServicesView;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.remote_services.services.RemoteStatusSource;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import static dagger.internal.Preconditions.checkNotNull;

public final class RemoteServicesFactory2 implements Factory<RemoteServicesView>
{
    /**
     * Each field is a Provider rather than an instance, so lookups wait until
     * provideRemoteServices runs. Constructing the factory does nothing beyond storing references.
     */
    private final Provider<RemoteServiceCommands> servicesProvider;
    private final Provider<VehicleRepository> vehicleProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<RemoteCommandSender> remoteCommandSenderProvider;
    /**
     * TimeFactory comes from the com.torvatec.remote package, while the other dependencies come
     * from the de.torvatec.connected library.
     */
    private final Provider<TimeFactory> timeFactoryProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<VehicleStatusService> vehicleJProvider;
    /**
     * This CompositeDisposable provider is the one handed to ResetPasswordPresenters as
     * compositeDisposable. Whether each get() yields a separate instance depends on the binding,
     * so sharing it across screens would tie their lifetimes together.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Plain Long provider, read on every get() and passed tenth to createRemoteServiceModel.
     */
    private final Provider<Long> longProvider;
    private final Provider<CompatibilityCheck> compatibilityCheckProvider;
    private final Provider<ServiceDisplay> serviceDisplayProvider;
    private final Provider<AddressFormatter> addressFormatterProvider;
    private final Provider<Geocoder2> geocoder2Provider;
    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private final Provider<RemoteStatusSource> remoteStatusSourceProvider;
    /**
     * This provider and the ones around it are resolved inside every get(). Whatever work their
     * bindings do to produce a value is repeated for each view built.
     */
    private final Provider<PrepareVehicleViewModel> prepareVehicleProvider;
    private final Provider<ConnectedCommandAvailability> connectedCommandProvider;
    private final Provider<Resources> resourcesProvider;

    public RemoteServicesFactory2(Provider<RemoteServiceCommands> servicesProvider, Provider<VehicleRepository> vehicleProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<RemoteCommandSender> remoteCommandSenderProvider, Provider<TimeFactory> timeFactoryProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<VehicleStatusService> vehicleJProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<Analytics> analyticsProvider, Provider<Long> longProvider, Provider<CompatibilityCheck> compatibilityCheckProvider, Provider<ServiceDisplay> serviceDisplayProvider, Provider<AddressFormatter> addressFormatterProvider, Provider<Geocoder2> geocoder2Provider, Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<RemoteStatusSource> remoteStatusSourceProvider, Provider<PrepareVehicleViewModel> prepareVehicleProvider, Provider<ConnectedCommandAvailability> connectedCommandProvider, Provider<Resources> resourcesProvider)
    {
        // Each assert is evaluated only when assertions are enabled. In a run without them a null
        // provider is stored silently and throws NullPointerException at its first get() inside
        // provideRemoteServices.
        assert servicesProvider != null;
        this.servicesProvider = servicesProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert remoteCommandSenderProvider != null;
        this.remoteCommandSenderProvider = remoteCommandSenderProvider;
        assert timeFactoryProvider != null;
        this.timeFactoryProvider = timeFactoryProvider;
        assert networkMonitorProvider != null;
        this.networkMonitorProvider = networkMonitorProvider;
        assert vehicleJProvider != null;
        this.vehicleJProvider = vehicleJProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert longProvider != null;
        this.longProvider = longProvider;
        assert compatibilityCheckProvider != null;
        this.compatibilityCheckProvider = compatibilityCheckProvider;
        assert serviceDisplayProvider != null;
        this.serviceDisplayProvider = serviceDisplayProvider;
        assert addressFormatterProvider != null;
        this.addressFormatterProvider = addressFormatterProvider;
        assert geocoder2Provider != null;
        this.geocoder2Provider = geocoder2Provider;
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        assert remoteStatusSourceProvider != null;
        this.remoteStatusSourceProvider = remoteStatusSourceProvider;
        assert prepareVehicleProvider != null;
        this.prepareVehicleProvider = prepareVehicleProvider;
        assert connectedCommandProvider != null;
        this.connectedCommandProvider = connectedCommandProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public RemoteServicesView get()
    {
        // Only delegates, so construction changes belong in provideRemoteServices.
        return provideRemoteServices();
    }

    public RemoteServicesView provideRemoteServices()
    {
        // The nineteen get() calls run left to right in the same order as the fields and the
        // create parameters. If any provider throws, the ones after it are never asked and no view
        // is built. The three lists (fields, constructor, this call) must stay in step so that
        // each value reaches the matching parameter of createRemoteServiceModel. A null from that
        // method makes checkNotNull throw NullPointerException with this message.
        return checkNotNull(RemoteServicesFactories.createRemoteServiceModel(servicesProvider.get(), vehicleProvider.get(), schedulerProviderProvider.get(), remoteCommandSenderProvider.get(), timeFactoryProvider.get(), networkMonitorProvider.get(), vehicleJProvider.get(), compositeDisposableProvider.get(), analyticsProvider.get(), longProvider.get(), compatibilityCheckProvider.get(), serviceDisplayProvider.get(), addressFormatterProvider.get(), geocoder2Provider.get(), dateTimeFormatterProvider.get(), remoteStatusSourceProvider.get(), prepareVehicleProvider.get(), connectedCommandProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point mirroring the constructor. It returns a new factory on every call, and
     * that factory goes through the same assertion checks.
     */
    public static Factory<RemoteServicesView> create(Provider<RemoteServiceCommands> servicesProvider, Provider<VehicleRepository> vehicleProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<RemoteCommandSender> remoteCommandSenderProvider, Provider<TimeFactory> timeFactoryProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<VehicleStatusService> vehicleJProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<Analytics> analyticsProvider, Provider<Long> longProvider, Provider<CompatibilityCheck> compatibilityCheckProvider, Provider<ServiceDisplay> serviceDisplayProvider, Provider<AddressFormatter> addressFormatterProvider, Provider<Geocoder2> geocoder2Provider, Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<RemoteStatusSource> remoteStatusSourceProvider, Provider<PrepareVehicleViewModel> prepareVehicleProvider, Provider<ConnectedCommandAvailability> connectedCommandProvider, Provider<Resources> resourcesProvider)
    {
        return new RemoteServicesFactory2(servicesProvider, vehicleProvider, schedulerProviderProvider, remoteCommandSenderProvider, timeFactoryProvider, networkMonitorProvider, vehicleJProvider, compositeDisposableProvider, analyticsProvider, longProvider, compatibilityCheckProvider, serviceDisplayProvider, addressFormatterProvider, geocoder2Provider, dateTimeFormatterProvider, remoteStatusSourceProvider, prepareVehicleProvider, connectedCommandProvider, resourcesProvider);
    }
}
